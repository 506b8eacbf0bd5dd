/*
 * Exercises CallbackAdapter wrapped around different targets: an analytics proxy, a native
 * component proxy, an event store, a metrics store, a view, a report coordinator and a task
 * completion source. Each test builds a target, calls the adapter method that fits that target's
 * role, and checks the effect on the target. The tests therefore show one adapter class choosing
 * its behaviour from its constructor argument.
 */
package app.callbacks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import analyticsproxy.AnalyticsProxy;
import nativecomponent.NativeComponent;
import nativecomponent.NativeComponentProxy;
import persistence.EventStore;
import persistence.MetricsStore;
import reports.ReportCoordinator;
import reports.SessionReport;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {

    @Test
    public void eventsAndComponentsArePassedOn() {
        AnalyticsProxy proxy = new AnalyticsProxy();
        StringBuilder got = new StringBuilder();
        // The receiver appends the event name and then the value stored under k.
        proxy.eventReceiver = (name, params) -> got.append(name).append(params.getString("k"));
        Bundle params = new Bundle();
        params.putString("k", "v");
        new CallbackAdapter(proxy).onEvent("e", params);
        // The name e followed by the value v gives ev.
        assertEquals("ev", got.toString());

        NativeComponentProxy components = new NativeComponentProxy();
        NativeComponent component = new NativeComponent() { };
        // handle is given a supplier, and the component that supplier returns must end up stored
        // in availableComponent.
        new CallbackAdapter(components).handle(() -> component);
        assertSame(component, components.availableComponent.get());
    }

    @Test
    public void droppedEventsAreCountedPerSourceAndLoaded() {
        EventStore store = new EventStore();
        // Counts per source: a appears twice, with 2 and 3, and b appears once, with 1.
        MatrixCursor rows = new MatrixCursor(new String[] {"count", "source"});
        rows.addRow(new Object[] {2, "a"});
        rows.addRow(new Object[] {3, "a"});
        rows.addRow(new Object[] {1, "b"});
        // apply stores the rows and returns null.
        assertNull(new CallbackAdapter(store).apply(rows));
        // An empty cursor is applied as well, and the totals below show that it adds nothing.
        new CallbackAdapter(store).apply(new MatrixCursor(new String[] {"count", "source"}));
        Object metrics = new CallbackAdapter(new MetricsStore(store)).execute();
        // The two rows for a are summed, 2 + 3 = 5, and b keeps 1, each filed under
        // MESSAGE_TOO_OLD.
        assertEquals("{a={MESSAGE_TOO_OLD=5}, b={MESSAGE_TOO_OLD=1}}", metrics.toString());
    }

    @Test
    public void acceptRunsLaterOnTheViewsThread() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView view = new RecyclerView(activity);
        activity.setContentView(view);
        int[] runs = {0};
        // The cast selects the accept overload that takes a Runnable, and the task must not run
        // straight away.
        new CallbackAdapter(view).accept((Runnable) () -> runs[0]++);
        assertEquals(0, runs[0]);
        // Running the main looper's queued work runs the posted task exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
    }

    @Test
    public void finishedTasksDeleteReportsAndCompleteSources() throws IOException {
        File file = File.createTempFile("report", ".json");
        SessionReport report = new SessionReport("s", file);
        TaskCompletionSource ok = new TaskCompletionSource();
        ok.setResult(report);
        TaskCompletionSource failed = new TaskCompletionSource();
        IOException error = new IOException("x");
        failed.setException(error);

        CallbackAdapter reports = new CallbackAdapter(new ReportCoordinator());
        // A successful task holding a SessionReport yields true and deletes the report's file.
        assertEquals(true, reports.then(ok.getTask()));
        assertFalse(file.exists());
        // Running the same task again still yields true, even though the file is already gone.
        assertEquals(true, reports.then(ok.getTask()));
        // A task that failed yields false.
        assertEquals(false, reports.then(failed.getTask()));

        TaskCompletionSource result = new TaskCompletionSource();
        // Wrapped around a completion source, then returns null and copies the task's result into
        // that source.
        assertNull(new CallbackAdapter(result).then(ok.getTask()));
        assertSame(report, result.getTask().getResult());
        // For a failed task, the exception itself, not a copy, is passed on to the source.
        TaskCompletionSource exception = new TaskCompletionSource();
        new CallbackAdapter(exception).then(failed.getTask());
        assertSame(error, exception.getTask().getException());
    }
}
