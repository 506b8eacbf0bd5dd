package app.adsdk;

/** An item the ad SDK keeps in its tracked set until it is removed. */
public interface TrackedItem {
}
