package app.callbacks;

import static org.junit.Assert.*;

import androidx.recyclerview.selection.GestureSelectionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scheduling.WorkInitializer;
import synchronization.SynchronizationGuard;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @Test
    public void startsGesturesAndRunsInitWorkInsideTheGuard() {
        GestureSelectionHelper gestures = new GestureSelectionHelper();
        new TaskRunnable(gestures).run();
        assertTrue(gestures.started);

        SynchronizationGuard guard = new SynchronizationGuard();
        boolean[] held = {false};
        new TaskRunnable(new WorkInitializer(guard, () -> held[0] = Thread.holdsLock(guard))).run();
        assertTrue(held[0]);
    }
}
