package synchronization;

/** Runs critical sections one at a time. */
public class SynchronizationGuard {
    public synchronized Object runCriticalSection(CriticalSection section) {
        return section.execute();
    }

    public interface CriticalSection {
        Object execute();
    }
}
