package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file, with a shared editor.
 */
public class AppPrefs {

    private static AppPrefs instance;

    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private AppPrefs(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * One instance per application (a new application, e.g. in a test, gets a fresh one).
     */
    public static synchronized AppPrefs getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new AppPrefs(app);
        }
        return instance;
    }
}
