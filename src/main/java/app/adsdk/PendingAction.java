package app.adsdk;

/** An action waiting to be performed. */
public interface PendingAction {
    void perform();
}
