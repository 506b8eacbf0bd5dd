/*
 * Click handler with two uses chosen by kind: for a list of ActionItem it runs the callback of the
 * item at position, and for MainActivity it logs a "home_clean" analytics event and starts
 * AnimationActivity. The fields are set once in the constructors, and the casts in onClick depend
 * on each constructor pairing its target with a matching kind.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.AnimationActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.MainActivity;

import java.util.List;

import model.ActionItem;

public final class ActionItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind; // 0-2: run the list item's action, otherwise: start cleaning from MainActivity

    public ActionItemClickListener(List actionItems, int position, int kind) {
        this.target = actionItems;
        this.position = position;
        this.kind = kind;
    }
    /**
     * Here position carries the fromWho value sent to AnimationActivity, and kind 3 sends clicks
     * to the default branch.
     */
    public ActionItemClickListener(MainActivity activity, int fromWho) {
        this.target = activity;
        this.position = fromWho;
        this.kind = 3;
    }
    @Override
    public void onClick(View v) {
        // Kinds 0, 1 and 2 run the same code. The list is read at click time, so it must still
        // hold an ActionItem at position when the click happens.
        switch (kind) {
            case 0:
                ((ActionItem) ((List) target).get(position)).callback.onAction();
                break;
            case 1:
                ((ActionItem) ((List) target).get(position)).callback.onAction();
                break;
            case 2:
                ((ActionItem) ((List) target).get(position)).callback.onAction();
                break;
            default:
                MainActivity activity = (MainActivity) target;
                FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("home_clean", null);
                Intent intent = new Intent(activity, AnimationActivity.class);
                intent.putExtra("fromWho", position);
                activity.startActivity(intent);
                break;
        }
    }
}
