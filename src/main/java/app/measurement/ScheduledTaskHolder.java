package app.measurement;

import java.util.concurrent.Future;

/** Holds the scheduled task; null once it has run. */
public class ScheduledTaskHolder {
    public Future<?> task;
}
