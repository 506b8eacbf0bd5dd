package app.adsdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ad SDK's shared state: its flags (init reporting on by default). */
public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final Map<String, Boolean> flags = new ConcurrentHashMap<>();

    private AdRuntime() {
        flags.put(ConfigFlags.reportInit, true);
        flags.put(ConfigFlags.skipInitReport, false);
    }
}
