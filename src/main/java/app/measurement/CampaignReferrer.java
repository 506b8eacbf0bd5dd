package app.measurement;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The stored campaign referrer and the time it was stored. It is processed, on a worker thread,
 * while a time is stored; after CACHE_MILLIS it counts as expired. Events and warnings go to the
 * log under the tag "Measurement".
 */
public class CampaignReferrer {
    public static final long CACHE_MILLIS = 24 * 3600000L;

    public final Service service = new Service();

    public boolean shouldProcess() {
        return service.prefs.timestamp.get() != 0;
    }

    public boolean isCacheExpired() {
        return System.currentTimeMillis() - service.prefs.timestamp.get() > CACHE_MILLIS;
    }

    public static class Service {
        final Prefs prefs = new Prefs();

        public Service scheduler() {
            return this;
        }

        /** Throws on the main thread: measurement work runs on a worker thread. */
        public void check() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }

        public Prefs prefs() {
            return prefs;
        }

        public Service events() {
            return this;
        }

        public void log(String origin, String name, Bundle params) {
            Log.i("Measurement", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
        }

        public Service logger() {
            return this;
        }

        public final Warning warning = message -> Log.w("Measurement", message);
    }

    public static class Prefs {
        public final AtomicReference<String> referrer = new AtomicReference<>();
        public final AtomicLong timestamp = new AtomicLong();
    }

    public interface Warning {
        void log(String message);
    }
}
