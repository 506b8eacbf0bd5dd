package app.adsdk;

/** Told when the ad SDK has finished init. */
public interface InitListener {
    void onInitialized();
}
