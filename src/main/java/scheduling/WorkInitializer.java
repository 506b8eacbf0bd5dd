package scheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Start-up work that must run inside its guard. */
public class WorkInitializer {
    public final SynchronizationGuard guard;
    public final Runnable work;

    public WorkInitializer(SynchronizationGuard guard, Runnable work) {
        this.guard = guard;
        this.work = work;
    }
}
