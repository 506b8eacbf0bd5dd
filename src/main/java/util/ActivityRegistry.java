package util;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide map of the live BaseActivity screens, keyed by class name.
 */
public class ActivityRegistry {

    private static ActivityRegistry instance;

    public final Map<String, Activity> activities = new HashMap<>();

    public static synchronized ActivityRegistry getInstance() {
        if (instance == null) {
            instance = new ActivityRegistry();
        }
        return instance;
    }
}
