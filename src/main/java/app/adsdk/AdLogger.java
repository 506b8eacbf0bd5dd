package app.adsdk;

import android.util.Log;

/** Writes the ad SDK's debug and error messages to the log under the tag "Ads". */
public final class AdLogger {
    public static void debug(String message, Throwable error) {
        Log.d("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
