package app.adsdk;

/** An action for the main thread. */
public interface HandlerAction {
    void execute();
}
