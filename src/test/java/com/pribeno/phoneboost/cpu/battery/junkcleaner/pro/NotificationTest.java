/*
 * Robolectric tests for a foreground notification service and the popups it raises. Each test
 * builds the service through a ServiceController kept in sc, then drives it with its handler
 * message or with broadcasts. Each test then reads the started activity, the latest toast and the
 * stored prefs. Tests that depend on the local hour shift the default time zone with at().
 * tearDown restores the zone, destroys any live service and drops the EventBus subscription.
 * Battery state is faked by a sticky ACTION_BATTERY_CHANGED broadcast and the shadowed
 * BatteryManager capacity, which are reset to unplugged at 80 percent before each test.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.OutDialogActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.SplashActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.services.NotificationService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import events.ComponentUpdateEvent;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * Milliseconds in a minute, also the unit for the timestamps written into prefs.
     */
    static final long MIN = 60000;
    /**
     * Captured when the test object is built, before any at() call, so tearDown can put the real
     * zone back.
     */
    final TimeZone tz = TimeZone.getDefault();
    Application app;
    AppPrefs prefs;
    ServiceController<NotificationService> sc;
    /**
     * Written through on() when the service posts and read by the test thread while it sleeps, so
     * it is volatile.
     */
    volatile int events;

    /** The app reads Calendar.getInstance() (the real clock, not Robolectric's), so shift the
     *  default time zone to make local time hour h, half past. */
    static void at(int h) {
        // Epoch minutes mod 1440 give the minutes since UTC midnight, and the gap to h:30 is
        // folded into -720..719 so the offset stays within twelve hours. Example: at 09:10 UTC
        // (550) with h = 12, 750 - 550 = 200, then (200 + 2160) % 1440 - 720 = 200, which gives
        // GMT+03:20 and local 12:30. At 20:00 UTC with h = 10, 630 - 1200 = -570 stays -570, which
        // gives GMT-09:30.
        long d = ((h * 60 + 30 - System.currentTimeMillis() / MIN % 1440) % 1440 + 2160) % 1440 - 720;
        // The sign is written separately because the custom GMT id takes unsigned hours and
        // minutes.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", d < 0 ? "-" : "+", Math.abs(d) / 60, Math.abs(d) % 60)));
    }

    static Intent next() {
        // Runs pending main-looper work first, so activities started by posted messages or
        // broadcasts are recorded. Returns null when no activity was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A popup is both an OutDialogActivity start carrying the two extras and a custom toast whose
     * title text must match the given string resource.
     */
    static void assertPopup(Intent o, int from, int type, int title) {
        assertEquals(OutDialogActivity.class.getName(), o.getComponent().getClassName());
        assertEquals(from, o.getIntExtra("fromWho", 0));
        assertEquals(type, o.getIntExtra("otherType", 0));
        TextView t = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_button_title);
        assertEquals(RuntimeEnvironment.getApplication().getString(title), t.getText().toString());
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = AppPrefs.getInstance(app);
        // A plugged value of 0 means on battery, so charge popups stay off unless a test plugs in.
        plugged(0);
        battery(80);
    }

    @After
    public void tearDown() {
        if (sc != null) sc.destroy();
        EventBus.getDefault().unregister(this);
        // Needed because at() changes the JVM-wide default zone, which later tests would otherwise
        // inherit.
        TimeZone.setDefault(tz);
    }

    @Subscribe
    public void on(ComponentUpdateEvent e) {
        events++;
    }

    void plugged(int p) {
        // Sticky, so a later registration for ACTION_BATTERY_CHANGED still receives this value.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, p));
    }

    void battery(int level) {
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
    }

    /** One pass of the worker's handler message (what == 1); returns the activity it started. */
    Intent tick() {
        // Sent before next() idles the main looper, so the message's work and any activity it
        // starts are handled during that idle.
        sc.get().handler.sendEmptyMessage(1);
        return next();
    }

    String alive() {
        return prefs.preferences.getString("UploadAliveTime", "");
    }

    NotificationService create() {
        // Keeps the controller in sc so tearDown destroys the service even when an assertion
        // fails.
        return (sc = Robolectric.buildService(NotificationService.class).create()).get();
    }

    @Test
    public void splashStartsServiceWithNotification() {
        // Makes Lottie animation loading run on the calling thread, so setup finishes without
        // background work.
        LottieTask.EXECUTOR = Runnable::run;
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // Junk is stamped now, CPU 119 minutes ago, battery 121 minutes ago and booster never. The
        // dots below show the first two hidden and the last two visible, so 119 minutes still
        // counts as recent and 121 does not.
        prefs.editor.putLong("JunkTimeStamp", System.currentTimeMillis())
                .putLong("CpuTimeStamp", System.currentTimeMillis() - 119 * MIN)
                .putLong("BatteryTimeStamp", System.currentTimeMillis() - 121 * MIN).apply();
        sc = Robolectric.buildService(NotificationService.class, started).create();
        assertEquals(1, shadowOf(sc.get()).getLastForegroundNotificationId());
        Notification n = shadowOf(sc.get()).getLastForegroundNotification();
        assertEquals("notification", n.getChannelId());
        assertEquals(0x7f0b005f, n.contentView.getLayoutId());
        View v = n.contentView.apply(app, null);
        assertEquals(View.INVISIBLE, v.findViewById(R.id.notify_clean_dot).getVisibility());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.notify_cpu_dot).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.notify_battery_dot).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.notify_boost_dot).getVisibility());
        int[] ids = {R.id.home, R.id.notify_clean, R.id.notify_boost, R.id.notify_battery, R.id.notify_cpu};
        // The five targets, in ids order, open SplashActivity with fromWho 8 through 12; for
        // example notify_battery at index 3 gives 11.
        for (int i = 0; i < 5; i++) {
            v.findViewById(ids[i]).performClick();
            Intent o = next();
            assertEquals(SplashActivity.class.getName(), o.getComponent().getClassName());
            assertEquals(8 + i, o.getIntExtra("fromWho", 0));
        }
    }

    @Test
    public void workerPostsUpdateAndStopsWithService() throws Exception {
        // 12:30 local time is inside the alive window, so the first worker pass writes today's
        // date.
        at(12);
        EventBus.getDefault().register(this);
        NotificationService s = create();
        Notification first = shadowOf(s).getLastForegroundNotification();
        prefs.editor.putLong("JunkTimeStamp", System.currentTimeMillis()).apply();
        // Polls up to 100 times at 50 ms, about five seconds, until the worker has queued its next
        // message 1, which marks one finished pass.
        for (int i = 0; i < 100 && !s.handler.hasMessages(1); i++) Thread.sleep(50);
        assertTrue(events > 0);
        Notification n = shadowOf(s).getLastForegroundNotification();
        // The worker reposted the foreground notification instead of keeping the one from
        // onCreate.
        assertNotSame(first, n);
        assertEquals(View.INVISIBLE, n.contentView.apply(app, null).findViewById(R.id.notify_clean_dot).getVisibility());
        // The battery is at 80 and unplugged, so no popup is started.
        assertNull(next());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), alive());
        sc.destroy();
        // Cleared so tearDown does not destroy the service a second time.
        sc = null;
        // After 3.5 seconds with the service destroyed, no message 1 may still be pending.
        Thread.sleep(3500);
        assertFalse(s.handler.hasMessages(1));
    }

    @Test
    public void aliveEventOncePerDayFrom11To14() {
        create();
        // 10:30 and 15:30 fall outside the window, so nothing is written.
        at(10);
        tick();
        at(15);
        tick();
        assertEquals("", alive());
        at(11);
        tick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, alive());
        // An old date marks today's upload as not yet done, so the 14:30 pass, still in the
        // window, writes today again.
        prefs.editor.putString("UploadAliveTime", "2000-01-01").apply();
        at(14);
        tick();
        assertEquals(today, alive());
    }

    @Test
    public void batteryPopupsWithCooldowns() {
        create();
        battery(25);
        // A capacity of 25 raises the low-battery popup (fromWho 11, type 111), and the immediate
        // second tick stays silent.
        assertPopup(tick(), 11, 111, R.string.low_battery_detail);
        assertNull(tick());
        // A stamp from 29 minutes ago stays silent and one from 31 minutes ago raises the popup
        // again, which puts the cooldown between the two.
        prefs.editor.putLong("lowBatteryTimeStamp", System.currentTimeMillis() - 29 * MIN).apply();
        assertNull(tick());
        prefs.editor.putLong("lowBatteryTimeStamp", System.currentTimeMillis() - 31 * MIN).apply();
        assertPopup(tick(), 11, 111, R.string.low_battery_detail);
        prefs.editor.remove("lowBatteryTimeStamp").apply();
        // With the stamp gone, a non-interactive screen alone must suppress the popup.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        assertNull(tick());
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);
        battery(26);
        // A plugged value of 2 (USB) at 26 percent raises the charge popup, type 222.
        plugged(2);
        assertPopup(tick(), 11, 222, R.string.charge_battery_detail);
        // The same probe for the charge cooldown: 59 minutes stays silent and 61 minutes shows the
        // popup.
        prefs.editor.putLong("chargeBatteryTimeStamp", System.currentTimeMillis() - 59 * MIN).apply();
        assertNull(tick());
        prefs.editor.putLong("chargeBatteryTimeStamp", System.currentTimeMillis() - 61 * MIN).apply();
        assertPopup(tick(), 11, 222, R.string.charge_battery_detail);
    }

    @Test
    public void receiversLiveWithService() {
        at(12);
        create();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:x")));
        assertPopup(next(), 9, 333, R.string.uninstall_detail);
        // At 12:30 the unlock receiver starts a popup.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertNotNull(next());
        // Clearing prefs removes the unlock cooldown stamp just written, so the final null can
        // only come from the receivers being gone after destroy.
        prefs.editor.clear().apply();
        sc.destroy();
        sc = null;
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:x")));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertNull(next());
    }
}
