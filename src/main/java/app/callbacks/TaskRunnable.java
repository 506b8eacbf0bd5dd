/*
 * Wraps three Runnable bodies selected by kind. One starts a gesture selection, one hands a work
 * initializer's task to its guard's critical section, and one hides the booster screen's animation
 * view.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.selection.GestureSelectionHelper;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityBoosterBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.BoosterActivity;

import lambdas.WorkInitializerTask;
import scheduling.WorkInitializer;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    
    public TaskRunnable(GestureSelectionHelper gestureSelectionHelper) {
        kind = 0;
        target = gestureSelectionHelper;
    }
    
    public TaskRunnable(WorkInitializer initializer) {
        kind = 1;
        target = initializer;
    }
    
    public TaskRunnable(BoosterActivity boosterActivity) {
        kind = 2;
        target = boosterActivity;
    }
    
    @Override
    public final void run() {
        
        switch (kind) {
            case 0:
                ((GestureSelectionHelper) target).start();
                return;
            case 1:
                WorkInitializer initializer = (WorkInitializer) target;
                // The initializer's work does not run directly on this thread; it is wrapped in a
                // task and handed to its guard's runCriticalSection.
                initializer.guard.runCriticalSection(new WorkInitializerTask(initializer));
                return;
            case 2:
                BoosterActivity boosterActivity = (BoosterActivity) target;
                ((ActivityBoosterBinding) boosterActivity.binding).animationView.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
