package config;

/**
 * Which ad network the app uses: 1 or 3 = Google (AdMob), 2 = Pangle.
 */
public class AdConfig {

    /**
     * The setting getAdType() reads; Google unless changed.
     */
    public static int adType = 1;

    public static int getAdType() {
        return adType;
    }
}
