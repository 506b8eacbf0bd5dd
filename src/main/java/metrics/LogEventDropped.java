package metrics;

/** Why log events were dropped. */
public final class LogEventDropped {
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
