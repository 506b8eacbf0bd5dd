package app.adsdk;

/** An ad that frees its resources on destroy(). */
public interface DestroyableAd {
    void destroy();
}
