package app.adsdk;

/** A task target with nothing to do. */
public interface IdleTarget {
}
