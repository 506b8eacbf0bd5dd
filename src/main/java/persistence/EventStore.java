/*
 * Accumulates dropped-event counts in a map keyed by source, then by reason. MetricsStore reads
 * that map while holding this store's own lock.
 */
package persistence;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import metrics.LogEventDropped;

/** Counts dropped log events per source and reason. */
public class EventStore {
    /**
     * Package-private so that MetricsStore can copy it. Access is guarded by this object's
     * monitor.
     */
    final Map<String, Map<LogEventDropped.Reason, Long>> dropped = new HashMap<>();

    public synchronized void recordLogEventDropped(int count, LogEventDropped.Reason reason, String source) {
        // The inner EnumMap is created the first time a source appears, and merge adds to the
        // running total. For example, recording 3 and then 2 for the same source and reason leaves
        // 5.
        dropped.computeIfAbsent(source, s -> new EnumMap<>(LogEventDropped.Reason.class)).merge(reason, (long) count, Long::sum);
    }

    public interface Function {
        Object apply(Object input);
    }
}
