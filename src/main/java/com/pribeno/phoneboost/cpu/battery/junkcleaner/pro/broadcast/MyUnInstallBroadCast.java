/*
 * On a package-removed broadcast, logs an analytics event, shows the custom toast and starts
 * OutDialogActivity in a new task with the fixed codes 9 and 333.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.OutDialogActivity;

import app.overlay.ToastHelper;

public class MyUnInstallBroadCast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Any other action that reaches this receiver is ignored.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {

            FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_uninstall", null);
            View view = LayoutInflater.from(context).inflate(R.layout.view_alert_ads, null, false);
            ToastHelper.showCustomToast(9, view, 9, 333);

            Intent i = new Intent(context, OutDialogActivity.class);
            // NEW_TASK is required to start an activity from a receiver's non-activity context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("fromWho", 9);
            i.putExtra("otherType", 333);
            context.startActivity(i);
        }
    }
}
