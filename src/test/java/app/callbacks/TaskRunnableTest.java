/*
 * Checks that TaskRunnable starts a gesture selection helper, and that when given a
 * WorkInitializer it runs the initializer's work inside the guard's critical section.
 */
package app.callbacks;

import static org.junit.Assert.*;

import androidx.recyclerview.selection.GestureSelectionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @Test
    public void startsGesturesAndRunsInitWorkInsideTheGuard() {
        GestureSelectionHelper gestures = new GestureSelectionHelper();
        new TaskRunnable(gestures).run();
        assertTrue(gestures.started);

        // runCriticalSection is synchronized on the guard itself, so Thread.holdsLock(guard) is
        // true only while code runs inside it.
        SynchronizationGuard guard = new SynchronizationGuard() {
            @Override
            public synchronized <T> T runCriticalSection(CriticalSection<T> section) {
                return section.execute();
            }
        };
        // A one-element array lets the lambda record the lock state for the assertion below.
        boolean[] held = {false};
        new TaskRunnable(new WorkInitializer(guard, () -> held[0] = Thread.holdsLock(guard))).run();
        assertTrue(held[0]);
    }
}
