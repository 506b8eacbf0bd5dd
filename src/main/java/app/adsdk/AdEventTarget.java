package app.adsdk;

/** Something an ad event is fired at. */
public interface AdEventTarget {
    void fire();
}
