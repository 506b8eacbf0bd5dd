package app.adsdk;

/** Something that refreshes an ad's state. */
public interface AdStateUpdater {
    void update();
}
