/*
 * Takes a snapshot of an EventStore's dropped counts. The result is a new map whose per-source
 * maps are copies, so later recordings do not change a snapshot already returned.
 */
package persistence;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import metrics.LogEventDropped;

/** Loads an EventStore's dropped-event counts: source to reason to count. */
public class MetricsStore {
    private final EventStore store;

    public MetricsStore(EventStore store) {
        this.store = store;
    }

    public Object loadMetrics() {
        Map<String, Map<LogEventDropped.Reason, Long>> metrics = new HashMap<>();
        // This locks the same monitor that recordLogEventDropped's synchronized method uses, so
        // the copy never sees a merge halfway done.
        synchronized (store) {
            store.dropped.forEach((source, counts) -> metrics.put(source, new EnumMap<>(counts)));
        }
        return metrics;
    }
}
