/*
 * Closes the activity it was built with when clicked. Each constructor sets type to 0 for
 * OutDialogActivity or 1 for SuccessActivity, and onClick casts target back according to that
 * type.
 */
package app.ui.listeners;

import android.view.View;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.OutDialogActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.SuccessActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final Object target;
    public final int type; // 0: OutDialog, 1: Success

    public FinishClickListener(OutDialogActivity activity) {
        this.type = 0;
        this.target = activity;
    }

    public FinishClickListener(SuccessActivity activity) {
        this.type = 1;
        this.target = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: // OutDialogActivity
                ((OutDialogActivity) target).finish();
                break;
            // Any type other than 0 is treated as SuccessActivity. Only the constructors set type,
            // so here it is 1.
            default: // SuccessActivity
                ((SuccessActivity) target).finish();
                break;
        }
    }
}
