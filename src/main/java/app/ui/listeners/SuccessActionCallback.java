/*
 * Action run from the success screen to start another cleaning task: type 0 leads to junk
 * cleaning, and any other type leads to CPU cooling. Each branch logs a Firebase Analytics event
 * and checks a stored timestamp by key through SuccessActivity.isTimeStampExpired. It then opens
 * either the task screen or AnimationActivity and finishes the success screen.
 */
package app.ui.listeners;

import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.AnimationActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.CPUActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.JunkCleanActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.SuccessActivity;

import model.ActionItem;

public final class SuccessActionCallback implements ActionItem.ActionCallback {

    public final SuccessActivity activity;

    public final int type;
    public SuccessActionCallback(SuccessActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        switch (type) {
            case 0: {
                FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("successful_junkClean", null);

                // If the "JunkTimeStamp" check reports expired, JunkCleanActivity opens. Otherwise
                // AnimationActivity opens. Both receive fromWho 0.
                if (activity.isTimeStampExpired("JunkTimeStamp")) {
                    Intent intent = new Intent(activity, JunkCleanActivity.class);
                    intent.putExtra("fromWho", 0);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, AnimationActivity.class);
                    intent.putExtra("fromWho", 0);
                    activity.startActivity(intent);
                    activity.finish();
                }

                break;
            }
            // Every type other than 0, not just 1, lands here. This branch uses the "CpuTimeStamp"
            // key and passes fromWho 3 to either CPUActivity or AnimationActivity.
            default: {
                FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("successful_cpuCooler", null);

                if (activity.isTimeStampExpired("CpuTimeStamp")) {
                    Intent intent = new Intent(activity, CPUActivity.class);
                    intent.putExtra("fromWho", 3);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, AnimationActivity.class);
                    intent.putExtra("fromWho", 3);
                    activity.startActivity(intent);
                    activity.finish();
                }

                break;
            }
        }
    }
}
