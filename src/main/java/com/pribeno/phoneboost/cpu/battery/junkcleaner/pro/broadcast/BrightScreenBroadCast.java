/*
 * Receiver that at most offers one feature prompt per hour during daytime. It needs the hour to be
 * 8 to 21 and an hour passed since the stored timestamp. From the four feature keys whose cooldown
 * UnlockNotifier reports as expired, it picks one at random and maps it to a fixed
 * fromWho/otherType pair. It then logs an event, stores the time, shows the custom toast and
 * starts OutDialogActivity with that pair.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import utils.AppPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.OutDialogActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import model.OutDialogParams;

import app.overlay.UnlockNotifier;
import app.overlay.ToastHelper;

public class BrightScreenBroadCast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {




        Calendar calendar = Calendar.getInstance();
        // The check below admits hours 8 through 21, that is 08:00 to 21:59.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // only during the day and at most once an hour
        if (hour > 7 && hour < 22) {
            // The default of 0 lets the first ever receive pass the hourly gate.
            long lastTimeStamp = AppPrefs.getInstance(context).preferences.getLong("lastUoLockTimeStamp", 0);
            // The gate is 3,600,000 ms. With the last stamp at 10:15 and a receive at 11:00, 45
            // minutes have passed and nothing happens.
            if (calendar.getTimeInMillis() - lastTimeStamp > 60 * 60 * 1000) {

                UnlockNotifier notifier;
                // The shared notifier is created lazily while holding the UnlockNotifier class
                // lock.
                synchronized (UnlockNotifier.class) {
                    if (UnlockNotifier.instance == null) {
                        UnlockNotifier.instance = new UnlockNotifier(context);
                    }
                    notifier = UnlockNotifier.instance;
                }

                // pick one of the features that may be suggested now
                Random random = new Random();
                // Each due key is added once, and the random pick is uniform. With only Junk and
                // Cpu due, each has a one-in-two chance.
                ArrayList<String> dueTimeStamps = new ArrayList<>();
                if (notifier.isCooldownExpired(context, "JunkTimeStamp")) {
                    dueTimeStamps.add("JunkTimeStamp");
                }
                if (notifier.isCooldownExpired(context, "BatteryTimeStamp")) {
                    dueTimeStamps.add("BatteryTimeStamp");
                }
                if (notifier.isCooldownExpired(context, "BoosterTimeStamp")) {
                    dueTimeStamps.add("BoosterTimeStamp");
                }
                if (notifier.isCooldownExpired(context, "CpuTimeStamp")) {
                    dueTimeStamps.add("CpuTimeStamp");
                }

                OutDialogParams outDialogParams;
                if (!dueTimeStamps.isEmpty()) {
                    outDialogParams = new OutDialogParams();
                    switch (dueTimeStamps.get(random.nextInt(dueTimeStamps.size()))) {
                        case "BoosterTimeStamp":
                            outDialogParams.fromWho = 10;
                            outDialogParams.otherType = 444;
                            break;
                        case "BatteryTimeStamp":
                            outDialogParams.fromWho = 11;
                            outDialogParams.otherType = 777;
                            break;
                        case "JunkTimeStamp":
                            outDialogParams.fromWho = 9;
                            outDialogParams.otherType = 555;
                            break;
                        // Covers CpuTimeStamp, the only other key the list can hold.
                        default:
                            outDialogParams.fromWho = 12;
                            outDialogParams.otherType = 666;
                            break;
                    }
                } else {
                    // When no key is due, nothing is shown and the hourly stamp is left unchanged,
                    // so the next broadcast checks again.
                    outDialogParams = null;
                }

                if (outDialogParams != null) {

                    FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_function", null);

                    AppPrefs prefsHelper = AppPrefs.getInstance(context);
                    // The hourly stamp is written only when a prompt is shown. No per-feature
                    // cooldown key is written here.
                    prefsHelper.editor.putLong("lastUoLockTimeStamp", calendar.getTimeInMillis());
                    prefsHelper.editor.apply();

                    View view = LayoutInflater.from(context).inflate(R.layout.view_alert_ads, null, false);
                    ToastHelper.showCustomToast(outDialogParams.fromWho, view, outDialogParams.fromWho, outDialogParams.otherType);

                    Intent i = new Intent(context, OutDialogActivity.class);
                    // NEW_TASK is required because the receiver's context is not an activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("fromWho", outDialogParams.fromWho);
                    i.putExtra("otherType", outDialogParams.otherType);
                    context.startActivity(i);
                }

            }
        }
    }
}
