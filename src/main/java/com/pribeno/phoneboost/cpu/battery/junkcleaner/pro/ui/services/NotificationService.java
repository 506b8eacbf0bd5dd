/*
 * Runs as a sticky foreground service whose ongoing notification shows a marker for each of four
 * features (junk, booster, battery, CPU) whose last-used timestamp in preferences is over two
 * hours old. Its click targets open the splash screen. onCreate registers package-removal and
 * user-present receivers, posts the notification and starts a background RunnableTask loop. Every
 * three seconds that loop rebuilds the notification when a marker's staleness changes and sends
 * message 1 to handler, which logs a daily alive event and may open a low-battery or charging
 * dialog, each rate-limited by a timestamp saved in preferences. onDestroy sets destroyed to end
 * the loop and undoes the registrations.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import utils.AppPrefs;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.broadcast.BrightScreenBroadCast;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.broadcast.MyUnInstallBroadCast;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.OutDialogActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.SplashActivity;

import app.callbacks.RunnableTask;
import app.overlay.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NotificationService extends Service {
    
    /**
     * Set only by onDestroy. The polling loop checks it before and after each three-second sleep
     * and exits once it is true.
     */
    public boolean destroyed = false;
    public static final int DEFAULT_ID = 0;
    
    /**
     * Staleness flags as of the last startForegroundNotification call. The polling loop compares
     * fresh isInvalid results against them to decide whether to rebuild.
     */
    public boolean junkVisible;
    public boolean boosterVisible;
    public boolean batteryVisible;
    public boolean cpuVisible;
    
    public AppPrefs preferences;
    public MyUnInstallBroadCast myUnInstallBroadCast;
    public BrightScreenBroadCast brightScreenBroadCast;
    
    
    /**
     * True when more than two hours (7,200,000 ms) have passed since the timestamp stored under
     * key. A missing key reads as 0, so a feature never used is always stale. Example: stored
     * 10:00:00 and now 12:00:01 gives 7,201,000 ms, which is over the limit. Relies on preferences
     * having been set in onCreate.
     */
    public final boolean isInvalid(String key) {
        long mStartTime = preferences.preferences.getLong(key, 0);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        return currentTime - mStartTime > DateUtils.HOUR_IN_MILLIS * 2;
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before startForegroundNotification, which reads it through isInvalid.
        preferences = AppPrefs.getInstance(NotificationService.this);
        myUnInstallBroadCast = new MyUnInstallBroadCast();
        IntentFilter intentFilterMy = new IntentFilter();
        // The package data scheme is needed for ACTION_PACKAGE_REMOVED broadcasts to match this
        // filter.
        intentFilterMy.addDataScheme("package");
        intentFilterMy.addAction(Intent.ACTION_PACKAGE_REMOVED);
        registerReceiver(myUnInstallBroadCast, intentFilterMy);
        brightScreenBroadCast = new BrightScreenBroadCast();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(brightScreenBroadCast, myIntentFilter);
        // Posting the notification here also fills the four visibility flags before the polling
        // thread starts comparing against them.
        startForegroundNotification();
        // The loop sleeps and blocks, so it gets its own thread instead of the main thread.
        new Thread(new RunnableTask(this)).start();
    }
    
    /**
     * Receives what == 1 from the polling loop about every three seconds; other message codes do
     * nothing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Calendar tempCalendar = Calendar.getInstance();
                String currentStringDate;
                int tempHour = tempCalendar.get(Calendar.HOUR_OF_DAY);
                String formatString = "yyyy-MM-dd";
                SimpleDateFormat format = new SimpleDateFormat(formatString);
                long myTime = tempCalendar.getTimeInMillis();
                
                Date date = new Date(myTime);
                currentStringDate = format.format(date);
                String lastTime = AppPrefs.getInstance(NotificationService.this).preferences.getString("UploadAliveTime", "");
                // Only hours 11 to 14 pass this check, and the saved yyyy-MM-dd date limits the
                // alive event to one per day. Example: at 11:30 on a date that differs from
                // UploadAliveTime, the event is logged and the date is saved, so later ticks that
                // day skip it.
                if (tempHour > 10 && tempHour < 15) {
                    if (!currentStringDate.equalsIgnoreCase(lastTime)) {
                        AppPrefs aliveTimePrefs = AppPrefs.getInstance(NotificationService.this);
                        aliveTimePrefs.editor.putString("UploadAliveTime", currentStringDate);
                        aliveTimePrefs.editor.apply();
                        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_aliving", null);
                    }
                }
                //电池电量低于25%弹框
                Calendar calendar = Calendar.getInstance();
                BatteryManager bm = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
                // Capacity is a percentage, so 25 or lower counts as low; the dialog also needs
                // the screen on.
                boolean isPowerSave = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) <= 25;
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                boolean isScreenOn;// 手机屏幕状态
                isScreenOn = powerManager.isScreenOn();
                if (isPowerSave && isScreenOn) {
                    //上次弹框后半小时内不再弹
                    long lowBatteryTimeStamp = AppPrefs.getInstance(NotificationService.this).preferences.getLong("lowBatteryTimeStamp", 0);
                    long between = calendar.getTimeInMillis() - lowBatteryTimeStamp;
                    // The limit is 1,800,000 ms, and a missing timestamp reads as 0 and so passes.
                    // The new timestamp is saved before the dialog starts, so the following ticks
                    // already see the limit.
                    if (between > 30 * 60 * 1000) {
                        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_lowbattery", null);
                        AppPrefs lowBatteryPrefs = AppPrefs.getInstance(NotificationService.this);
                        lowBatteryPrefs.editor.putLong("lowBatteryTimeStamp", calendar.getTimeInMillis());
                        lowBatteryPrefs.editor.apply();
                        
                        // The custom toast and OutDialogActivity receive the same codes, fromWho
                        // 11 and otherType 111. otherType 222 below distinguishes the charging
                        // case.
                        ToastHelper.showCustomToast(11, LayoutInflater.from(NotificationService.this).inflate(2131427457, null), 11, 111);
                        Intent intent = new Intent(NotificationService.this, OutDialogActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("fromWho", 11);
                        intent.putExtra("otherType", 111);
                        startActivity(intent);
                    }
                }
                //充电状态下显示充电弹框
                Intent batteryStatus = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                
                // EXTRA_PLUGGED is 0 on battery power. The -1 default for a missing extra also
                // counts as charging here.
                boolean isCharging = plugged != 0;
                PowerManager powerManagerSecond = (PowerManager) getSystemService(Context.POWER_SERVICE);
                boolean isScreenOnSecond;// 手机屏幕状态
                isScreenOnSecond = powerManagerSecond.isScreenOn();
                if (isCharging && isScreenOnSecond) {
                    //上次弹框后小时内不再弹
                    long lowBatteryTimeStamp = AppPrefs.getInstance(NotificationService.this).preferences.getLong("chargeBatteryTimeStamp", 0);
                    long between = calendar.getTimeInMillis() - lowBatteryTimeStamp;
                    // One hour (3,600,000 ms) between charging dialogs, tracked separately from
                    // the low-battery limit, so both dialogs can open on the same tick.
                    if (between > 60 * 60 * 1000) {
                        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_chargebattery", null);
                        AppPrefs chargeBatteryPrefs = AppPrefs.getInstance(NotificationService.this);
                        chargeBatteryPrefs.editor.putLong("chargeBatteryTimeStamp", calendar.getTimeInMillis());
                        chargeBatteryPrefs.editor.apply();
                        
                        ToastHelper.showCustomToast(11, LayoutInflater.from(NotificationService.this).inflate(2131427457, null), 11, 222);
                        Intent intent = new Intent(NotificationService.this, OutDialogActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("fromWho", 11);
                        intent.putExtra("otherType", 222);
                        startActivity(intent);
                    }
                }
            }
        }
    };
    
    /**
     * Rebuilds and reposts the whole foreground notification. The polling thread also calls it
     * whenever a marker's staleness flips.
     */
    @SuppressLint("WrongConstant")
    public final void startForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel;
            
            channel = new NotificationChannel("notification", "notification", NotificationManager.IMPORTANCE_LOW);
            
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification");
        
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        // 设置小图标
        builder.setSmallIcon(2131492910);
        //设置颜色
        builder.setColor(Color.parseColor("#5e899d"));
        
        //自定义通知栏RemoteViews
        RemoteViews contentView = new RemoteViews(NotificationService.this.getPackageName(), 2131427423);
        // Recomputed on each build so the stored flags match what the notification shows.
        junkVisible = isInvalid("JunkTimeStamp");
        boosterVisible = isInvalid("BoosterTimeStamp");
        batteryVisible = isInvalid("BatteryTimeStamp");
        cpuVisible = isInvalid("CpuTimeStamp");
        
        // Status markers for junk, booster, battery and CPU
        contentView.setViewVisibility(2131230873, junkVisible ? View.VISIBLE : View.INVISIBLE);
        contentView.setViewVisibility(2131230840, boosterVisible ? View.VISIBLE : View.INVISIBLE);
        contentView.setViewVisibility(2131230833, batteryVisible ? View.VISIBLE : View.INVISIBLE);
        contentView.setViewVisibility(2131230887, cpuVisible ? View.VISIBLE : View.INVISIBLE);
        
        builder.setCustomBigContentView(contentView);
        builder.setContent(contentView);
        
        Notification noti = builder.build();
        // Each click target opens the splash screen with its own "fromWho" code
        noti.contentView.setOnClickPendingIntent(R.id.home, createPendingIntent(8));
        noti.contentView.setOnClickPendingIntent(2131230870, createPendingIntent(9));
        noti.contentView.setOnClickPendingIntent(2131230841, createPendingIntent(10));
        noti.contentView.setOnClickPendingIntent(2131230831, createPendingIntent(11));
        noti.contentView.setOnClickPendingIntent(2131230885, createPendingIntent(12));
        
        
        // Reusing id 1 makes each call replace the existing ongoing notification instead of adding
        // a second one.
        startForeground(1, noti);
    }
    
    /**
     * Builds a tap intent for the splash screen that carries i as fromWho and also uses i as the
     * request code. FLAG_CANCEL_CURRENT cancels any earlier intent with that code, so only the
     * newest build's targets stay live.
     */
    public final PendingIntent createPendingIntent(int i) {
        Intent mIntent = new Intent(this, SplashActivity.class);
        mIntent.putExtra("fromWho", i);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(this, i, mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
    
    @Override
    public void onDestroy() {
        // Set first so the polling loop stops rebuilding the notification and sending to handler
        // after its current sleep.
        destroyed = true;
        if (myUnInstallBroadCast != null) {
            unregisterReceiver(myUnInstallBroadCast);
        }
        if (brightScreenBroadCast != null) {
            unregisterReceiver(brightScreenBroadCast);
        }
        if (handler != null) {
            // Drops pending what == 1 messages, so no dialog or analytics work runs after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and restarts the loop.
        return START_STICKY;
    }
}
