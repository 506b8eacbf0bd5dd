/*
 * Runs when the battery suggestion is tapped on the success screen. It logs one analytics event,
 * picks the next screen from the battery timestamp check, starts it, and closes the success
 * screen.
 */
package handlers;

import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.AnimationActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.BatteryActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.SuccessActivity;

import model.ActionItem;

/**
 * The success screen's battery suggestion: BatteryActivity when the battery timestamp is expired,
 * AnimationActivity otherwise; both get fromWho 2, and the success screen closes.
 */
public final class BatteryClickListener implements ActionItem.ActionCallback {

    public final SuccessActivity activity;

    public BatteryClickListener(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Logging comes before navigation, so the tap is counted whichever screen opens. The null
        // bundle sends the event without parameters.
        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("successful_batterySaver", null);
        // Only the boolean that isTimeStampExpired returns for the "BatteryTimeStamp" key chooses
        // the class: true opens BatteryActivity, false opens AnimationActivity.
        Intent intent = new Intent(activity, activity.isTimeStampExpired("BatteryTimeStamp") ? BatteryActivity.class : AnimationActivity.class);
        intent.putExtra("fromWho", 2);
        activity.startActivity(intent);
        // Finishing right after startActivity takes the success screen off the back stack, so
        // pressing back from the new screen does not return to it.
        activity.finish();
    }
}
