/*
 * Adapts one of seven target objects to several callback interfaces at once. Each constructor
 * stores its argument in target together with a kind code, and each interface method casts target
 * to the type it expects. Only then() branches on kind: it either deletes a finished report's file
 * (kind 5) or forwards a task's outcome into a TaskCompletionSource. The other methods assume the
 * adapter was built with the matching constructor, and a mismatch surfaces as a
 * ClassCastException.
 */
package app.callbacks;

import android.database.Cursor;
import android.os.Bundle;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.util.Objects;

import reports.ReportCoordinator;
import reports.SessionReport;

import persistence.EventStore;

public final class CallbackAdapter implements Consumer, SynchronizationGuard.CriticalSection, EventStore.Function, analytics.AnalyticsEventReceiver, components.Deferred.DeferredHandler, Continuation {
    
    /**
     * Selects the branch in then(). Values 0 to 6 come from the constructors, one per target type.
     */
    public final int kind;
    /**
     * The single wrapped object; its runtime type must match whichever interface method is called.
     */
    public final Object target;
    
    public CallbackAdapter(ReportCoordinator reportCoordinator) {
        kind = 5;
        target = reportCoordinator;
    }
    
    public CallbackAdapter(TaskCompletionSource completionSource) {
        kind = 6;
        target = completionSource;
    }
    
    public CallbackAdapter(RecyclerView rv) {
        kind = 0;
        target = rv;
    }
    
    public CallbackAdapter(EventStore eventStore) {
        kind = 2;
        target = eventStore;
    }
    
    public CallbackAdapter(persistence.MetricsStore metricsStore) {
        kind = 1;
        target = metricsStore;
    }
    
    public CallbackAdapter(analyticsproxy.AnalyticsProxy analyticsProxy) {
        kind = 3;
        target = analyticsProxy;
    }
    
    public CallbackAdapter(nativecomponent.NativeComponentProxy nativeComponentProxy) {
        kind = 4;
        target = nativeComponentProxy;
    }
    
    /**
     * Forwards the event unchanged to the proxy's eventReceiver, so the adapter must have been
     * built from an AnalyticsProxy.
     */
    @Override
    public void onEvent(String name, Bundle params) {
        ((analyticsproxy.AnalyticsProxy) target).eventReceiver.onEvent(name, params);
    }
    
    /**
     * Reads the query result as a cursor of (id, source) rows and records each row as a dropped
     * log event with reason MESSAGE_TOO_OLD. An empty cursor records nothing. Column 0 must hold
     * an int and column 1 a string.
     */
    @Override
    public Object apply(Object result) {
        EventStore eventStore = (EventStore) target;
        Cursor cursor = (Cursor) result;
        Objects.requireNonNull(eventStore);
        
        while (cursor.moveToNext()) {
            final int id = cursor.getInt(0);
            final String source = cursor.getString(1);
            eventStore.recordLogEventDropped(id, metrics.LogEventDropped.Reason.MESSAGE_TOO_OLD, source);
        }
        
        // The result carries nothing; callers always get null.
        return null;
    }
    
    /**
     * Resolves the provider once it is available and publishes the component into the proxy's
     * availableComponent holder.
     */
    @Override
    public void handle(components.Provider provider) {
        nativecomponent.NativeComponent component = (nativecomponent.NativeComponent) provider.get();
        ((nativecomponent.NativeComponentProxy) target).availableComponent.set(component);
    }
    
    /**
     * Kind 5 deletes the report file of a successful task and returns true, and returns false for
     * a failed task without reading its error. Every other kind copies the task's outcome into the
     * completion source.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 5:
                Objects.requireNonNull((ReportCoordinator) target);
                
                boolean success;
                if (task.isSuccessful()) {
                    final SessionReport report = (SessionReport) task.getResult();
                    File file = report.getReportFile();
                    // The boolean from delete() is not checked, so true reflects only the task's
                    // success, not whether the file was removed.
                    file.delete();
                    success = true;
                } else {
                    success = false;
                }
                
                return success;
            default:
                TaskCompletionSource completionSource = (TaskCompletionSource) target;
                
                if (task.isSuccessful()) {
                    completionSource.setResult(task.getResult());
                } else {
                    Exception error = task.getException();
                    // A failed task is expected to carry an exception; a null one throws here
                    // before the source is completed, so the source stays pending.
                    Objects.requireNonNull(error);
                    completionSource.setException(error);
                }
                
                return null;
        
        }
    }
    
    @Override
    public Object execute() {
        // Runs the metrics load as a critical-section body and returns the loaded value to the
        // guard that runs it.
        return ((persistence.MetricsStore) target).loadMetrics();
    }
    
    /**
     * Posts the Runnable to the RecyclerView's message queue, so it runs later rather than inside
     * accept.
     */
    @Override
    public void accept(Object runnable){
        ((RecyclerView) target).post((Runnable) runnable);
    }
}
