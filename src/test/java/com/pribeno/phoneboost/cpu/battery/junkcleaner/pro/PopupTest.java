/*
 * Robolectric tests for the popups shown outside the service. They cover the screen-unlock
 * receiver's hour window, cooldown and choice of feature, the uninstall toast, taps on
 * OutDialogActivity, and Firebase push notifications. Hour control, next() and assertPopup come
 * from NotificationTest through the static import, and this class restores the default time zone
 * after each test. Cooldown state lives in prefs as timestamps written by stamp().
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro;

import static com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.NotificationTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.messaging.RemoteMessage;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.broadcast.BrightScreenBroadCast;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.broadcast.MyUnInstallBroadCast;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.MainActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.OutDialogActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.SplashActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.services.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.TimeZone;

import app.overlay.UnlockNotifier;
import utils.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {
    final TimeZone tz = TimeZone.getDefault();
    final Application app = RuntimeEnvironment.getApplication();
    final AppPrefs prefs = AppPrefs.getInstance(app);

    @After
    public void tearDown() {
        TimeZone.setDefault(tz);
    }

    Intent unlock(int hour) {
        at(hour);
        // Calls the receiver directly with ACTION_USER_PRESENT instead of broadcasting, so no
        // registration is involved.
        new BrightScreenBroadCast().onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        return next();
    }

    void stamp(String key, long minutesAgo) {
        // Stores a time minutesAgo minutes before now; for example 61 writes now minus 3,660,000
        // ms.
        prefs.editor.putLong(key, System.currentTimeMillis() - minutesAgo * MIN).apply();
    }

    OutDialogActivity dialog(int from, int type, int title, int text, int icon) {
        OutDialogActivity a = Robolectric.buildActivity(OutDialogActivity.class, new Intent()
                .putExtra("fromWho", from).putExtra("otherType", type)).setup().get();
        // The title, description and icon are each checked against the expected resource for the
        // two extras given.
        assertEquals(app.getString(title), a.titleText.getText().toString());
        assertEquals(app.getString(text), a.descriptionText.getText().toString());
        assertEquals(icon, shadowOf(a.iconImage.getDrawable()).getCreatedFromResId());
        return a;
    }

    @Test
    public void unlockPopupRules() {
        UnlockNotifier.instance = null;
        Intent o = unlock(8);
        int f = o.getIntExtra("fromWho", 0);
        // The chosen feature may vary, so the check only requires fromWho 9..12 and then maps it
        // through the arrays. For example f = 11 picks index 2, which gives type 777 and
        // battery_detail.
        assertTrue(f >= 9 && f <= 12);
        assertPopup(o, f, new int[]{555, 444, 777, 666}[f - 9],
                new int[]{R.string.clean_detail, R.string.boost_detail, R.string.battery_detail, R.string.cpu_detail}[f - 9]);
        // The first unlock also creates this notification channel.
        assertNotNull(((NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotificationChannel("UnLockNotificationChannel"));
        // A popup was just shown, so an immediate unlock at 12:30 is silent, and one with a
        // 59-minute-old stamp is still silent.
        assertNull(unlock(12));
        stamp("lastUoLockTimeStamp", 59);
        assertNull(unlock(12));
        // The cooldown is now 61 minutes old, and junk, booster (119 minutes) and CPU are all
        // recent while battery has no stamp. So the 21:30 unlock must offer battery.
        stamp("lastUoLockTimeStamp", 61);
        stamp("JunkTimeStamp", 0);
        stamp("BoosterTimeStamp", 119);
        stamp("CpuTimeStamp", 1);
        assertPopup(unlock(21), 11, 777, R.string.battery_detail);
        stamp("lastUoLockTimeStamp", 61);
        stamp("BatteryTimeStamp", 0);
        // Every feature is now recent, so nothing is shown.
        assertNull(unlock(12));
        // A silent pass leaves the cooldown stamp at its 61-minute-old value, within five seconds.
        assertEquals(System.currentTimeMillis() - 61 * MIN, prefs.preferences.getLong("lastUoLockTimeStamp", 0), 5000);
        prefs.editor.clear().apply();
        // With empty prefs, 7:30 and 22:30 stay silent, so hours 8 through 21 bound the window.
        assertNull(unlock(7));
        assertNull(unlock(22));
    }

    @Test
    public void uninstallToast() throws Exception {
        new MyUnInstallBroadCast().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:x")));
        // Same result as the service's receiver: fromWho 9, type 333.
        assertPopup(next(), 9, 333, R.string.uninstall_detail);
        // The system shows a toast through its TN; Robolectric's Toast.show does not, so do it here.
        Toast t = ShadowToast.getLatestToast();
        View v = t.getView();
        Field f = Toast.class.getDeclaredField("mTN");
        f.setAccessible(true);
        Object tn = f.get(t);
        f = tn.getClass().getDeclaredField("mNextView");
        f.setAccessible(true);
        f.set(tn, v);
        // Sets the toast's own view as the next view and calls the show step with a new Binder as
        // its token, which attaches the view to a parent.
        tn.getClass().getMethod("handleShow", IBinder.class).invoke(tn, new Binder());
        assertNotNull(v.getParent());
        // Cancel removes the toast view and starts nothing.
        v.findViewById(R.id.toast_clean_cancel).performClick();
        assertNull(v.getParent());
        assertNull(next());
        // A tap on the body opens the splash screen with the toast's extras and clickType 2000.
        v.findViewById(R.id.toast_layout_root).performClick();
        Intent o = next();
        assertEquals(SplashActivity.class.getName(), o.getComponent().getClassName());
        assertEquals(9, o.getIntExtra("fromWho", 0));
        assertEquals(333, o.getIntExtra("otherType", 0));
        assertEquals(2000, o.getIntExtra("clickType", 0));
    }

    @Test
    public void outDialog() {
        OutDialogActivity a = dialog(12, -1, R.string.cpu_detail, R.string.cpu_button, R.mipmap.pop_cpu);
        // A full back press, down then up, does not close this dialog.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());
        // A tap on the content closes the dialog and opens the splash screen with its extras and
        // clickType 3000.
        a.contentLayout.performClick();
        assertTrue(a.isFinishing());
        Intent o = next();
        assertEquals(SplashActivity.class.getName(), o.getComponent().getClassName());
        assertEquals(12, o.getIntExtra("fromWho", 0));
        assertEquals(-1, o.getIntExtra("otherType", 0));
        assertEquals(3000, o.getIntExtra("clickType", 0));
        a = dialog(10, 111, R.string.low_battery_detail, R.string.low_battery_button, R.mipmap.pop_low_battery);
        // A tap on the background only closes the dialog.
        a.backgroundFrame.performClick();
        assertTrue(a.isFinishing());
        assertNull(next());
    }

    @Test
    public void pushMessagesPosted() throws Exception {
        MyFirebaseMessagingService s = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle b = new Bundle();
        // The notification bundle is delivered twice and a data-only bundle once.
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", "T");
        b.putString("gcm.n.body", "B");
        s.onMessageReceived(new RemoteMessage(b));
        s.onMessageReceived(new RemoteMessage(b));
        Bundle d = new Bundle();
        d.putString("k", "v");
        s.onMessageReceived(new RemoteMessage(d));
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE));
        // Two posts: one for each notification message and none for the data-only one, with the
        // repeated message getting a second id.
        assertEquals(2, nm.size());
        // The static counter sits one past the last id used, so -1 is the latest post and -2 the
        // earlier one.
        Notification n = nm.getNotification(MyFirebaseMessagingService.notificationId - 1);
        assertEquals("T", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("B", n.extras.getString(Notification.EXTRA_TEXT));
        // Each notification opens the app once, whichever is tapped first.
        nm.getNotification(MyFirebaseMessagingService.notificationId - 2).contentIntent.send();
        n.contentIntent.send();
        for (int i = 0; i < 2; i++) {
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
