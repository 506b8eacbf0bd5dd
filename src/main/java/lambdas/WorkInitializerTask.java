/*
 * Adapts a WorkInitializer to the datatransport guard's critical-section interface. Whoever hands
 * this task to the guard decides when it runs and under which lock.
 */
package lambdas;

import scheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Runs an initializer's work as a critical section. */
public class WorkInitializerTask implements SynchronizationGuard.CriticalSection {
    private final WorkInitializer initializer;

    public WorkInitializerTask(WorkInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object execute() {
        initializer.work.run();
        // The work is a Runnable and produces no value, so execute always returns null.
        return null;
    }
}
