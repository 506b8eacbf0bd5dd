/*
 * Tests the home screen. The storage gauge shows used space from StatFs plus stored junk not yet
 * cleaned, animated by an AnimatorSet driving WaveView. The four feature entries show a badge
 * while due and route by it, and they refresh when a ComponentUpdateEvent arrives from another
 * thread. The drawer's rows open pages, mail choosers or the store. home() keeps the controller in
 * c so tearDown can destroy the activity and leave EventBus.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieTask;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.custom.WaveView;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.*;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import events.BufferSizeEvent;
import events.ComponentUpdateEvent;
import utils.AppPrefs;

/** The home screen (MainActivity): storage gauge, feature entries, drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    AppPrefs prefs;
    /**
     * Null in tests that never call home(), which tearDown allows for.
     */
    ActivityController<MainActivity> c;

    @Before
    public void setUp() {
        LottieTask.EXECUTOR = Runnable::run;
        prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        // 10 GB disk (4096-byte blocks), 5 GB free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2621440, 1310720, 1310720);
    }

    @After
    public void tearDown() {
        if (c != null) c.destroy(); // unregisters from EventBus
    }

    MainActivity home() {
        c = Robolectric.buildActivity(MainActivity.class).setup();
        return c.get();
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Intent next(MainActivity m) {
        return shadowOf(m).getNextStartedActivity();
    }

    @Test
    public void storageGaugeShowsUsedSpacePlusStoredJunkAndFollowsACleanUp() {
        // The junk sizes add up to 512 + 256 + 128 + 128 = 1024 MB.
        long now = System.currentTimeMillis();
        // 1 GB of junk, still fresh (no new random sizes); junk clean is due
        prefs.editor.putLong("RandomJunkBufferStamp", now).putFloat("TempMemory", 512).putFloat("EmptyFoldersMemory", 256)
                .putFloat("ApkManagerMemory", 128).putFloat("OtherCacheMemory", 128).apply();
        MainActivity m = home();
        // The first refresh starts a wave. Its AnimatorSet is kept to check that the second
        // refresh stops it.
        EventBus.getDefault().post(new BufferSizeEvent(0));
        android.animation.AnimatorSet wave = m.animatorSet;
        EventBus.getDefault().post(new BufferSizeEvent(0)); // a refresh starts a new wave in place of the old one
        assertFalse(wave.isRunning());
        assertTrue(m.animatorSet.isRunning());
        // 5 GB used plus 1 GB of uncleaned junk gives 6 GB of 10 GB, which is 60%.
        assertEquals("60%", m.percent.getText().toString());
        assertEquals("6.00GB/10.00GB", m.memoryAandT.getText().toString());
        // After the animation's second, the water level has reached the same 0.6.
        idle(1000);
        assertEquals(0.6f, m.waveView.getWaterLevelRatio(), 0.001f);

        prefs.editor.putLong("JunkTimeStamp", now).putFloat("CleanJunkBufferSize", 1024).apply(); // as a clean writes
        // With a fresh clean of 1024 MB recorded, used space goes from 6 GB back to 5 GB.
        EventBus.getDefault().post(new BufferSizeEvent(1024));
        assertEquals("50%", m.percent.getText().toString());
        assertEquals("5.00GB/10.00GB", m.memoryAandT.getText().toString());
        // A cleaned size of 20 GB is far more than is used, so the figure bottoms out at 0.
        prefs.editor.putFloat("CleanJunkBufferSize", 20480).apply();
        EventBus.getDefault().post(new BufferSizeEvent(20480));
        assertEquals("0.00GB/10.00GB", m.memoryAandT.getText().toString()); // free never above total
    }

    @Test
    public void waveViewDrawsItsWaveShaderAtTheWaterLevel() {
        WaveView w = new WaveView(RuntimeEnvironment.getApplication(), null);
        // The 100 × 100 layout gives a circle centred at (50, 50) with radius 50.
        w.layout(0, 0, 100, 100); // onSizeChanged: createShader
        w.setWaterLevelRatio(0.75f);
        w.setWaveShiftRatio(0.25f);
        w.setAmplitudeRatio(0.1f);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        w.draw(canvas);
        assertFalse(shadowOf(canvas).hasDrawnCircle()); // wave not shown yet
        w.setShowWave(true);
        w.draw(canvas);
        ShadowCanvas.CirclePaintHistoryEvent circle = shadowOf(canvas).getDrawnCircle(0);
        assertArrayEquals(new float[] {50, 50, 50}, new float[] {circle.centerX, circle.centerY, circle.radius}, 0f);
        assertSame(w.waveShader, circle.paint.getShader());
        Matrix m = new Matrix();
        w.waveShader.getLocalMatrix(m);
        float[] p = {0, 50, 0, 45}; // the shader's water line and a crest 5 px above it
        m.mapPoints(p);
        // Worked trace: x 0 → 25 is the 0.25 shift of a 100 px width, and the line y 50 → 25 is a
        // 75% level in 100 px. The 5 px gap becoming 10 is a vertical scale of 2.
        assertArrayEquals(new float[] {25, 25, 25, 15}, p, 0.01f); // shifted, raised to 75 %, twice as high
    }

    /**
     * A badge is VISIBLE while due and INVISIBLE otherwise, unlike the result screen, which uses
     * GONE. Clicking the wave view follows the junk entry.
     */
    void checkEntries(MainActivity m, boolean... due) {
        View[] entry = {m.junk_clean, m.phone_booster, m.battery_saver, m.cpu_cooler};
        View[] badge = {m.junk_clean_msg, m.phone_booster_msg, m.battery_saver_msg, m.cpu_cooler_msg};
        Class<?>[] screen = {JunkCleanActivity.class, BoosterActivity.class, BatteryActivity.class, CPUActivity.class};
        for (int i = 0; i < 4; i++) {
            assertEquals(due[i] ? View.VISIBLE : View.INVISIBLE, badge[i].getVisibility());
            entry[i].performClick();
            Intent n = next(m);
            assertEquals((due[i] ? screen[i] : AnimationActivity.class).getName(), n.getComponent().getClassName());
            assertEquals(i, n.getIntExtra("fromWho", -1));
        }
        m.waveView.performClick();
        assertEquals((due[0] ? JunkCleanActivity.class : AnimationActivity.class).getName(), next(m).getComponent().getClassName());
    }

    @Test
    public void entriesShowBadgeWhileDueAndFollowComponentUpdates() throws Exception {
        long now = System.currentTimeMillis();
        // Booster stamped now and CPU 7000000 ms ago are not due, while the unstamped junk and
        // battery are. After the change, 7300000 ms makes booster due, so the cutoff lies between
        // those two ages.
        prefs.editor.putLong("BoosterTimeStamp", now).putLong("CpuTimeStamp", now - 7000000).apply();
        MainActivity m = home();
        checkEntries(m, true, false, true, false);

        prefs.editor.putLong("JunkTimeStamp", now).putLong("BatteryTimeStamp", now)
                .putLong("BoosterTimeStamp", now - 7300000).remove("CpuTimeStamp").apply();
        // the notification service posts from its worker thread
        Thread t = new Thread(() -> EventBus.getDefault().post(new ComponentUpdateEvent()));
        t.start();
        t.join();
        // Drains the main looper, so any update handed over from the worker thread has run before
        // the badges are checked.
        idle(0);
        checkEntries(m, false, true, false, true);
    }

    /** The drawer slides in draw passes (computeScroll), which Robolectric does not run. */
    static void settle(DrawerLayout d) {
        // 1 s in 50 ms steps, with a scroll computation after each so the slide can finish.
        for (int i = 0; i < 20; i++) {
            idle(50);
            d.computeScroll();
        }
    }

    /**
     * Needs the row's view holder to be laid out; otherwise it is null and the call throws.
     */
    void row(MainActivity m, int i) {
        m.drawer_list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    @Test
    public void drawerOpensClosesOnBackFirstAndItsRowsAct() {
        MainActivity m = home();
        DrawerLayout d = m.findViewById(R.id.drawerLayout);
        m.openDrawer.performClick();
        settle(d);
        assertTrue(d.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes the drawer and returns false, and the activity stays
        // open.
        assertFalse(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        settle(d);
        assertFalse(d.isDrawerOpen(GravityCompat.START));
        assertFalse(m.isFinishing());

        // Row order: 0 update, 1 rate, 2 privacy policy, 3 feedback, 4 translation help.
        row(m, 2); // Privacy Policy
        assertEquals("file:///android_asset/html/Privacy_Policy.html", next(m).getStringExtra("url"));
        for (int i = 3; i < 5; i++) { // FeedBack, Help us translate
            row(m, i);
            Intent n = next(m);
            // Both mail rows wrap an ACTION_SEND of type message/rfc822 in a chooser.
            assertEquals(Intent.ACTION_CHOOSER, n.getAction());
            Intent mail = n.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, mail.getAction());
            assertEquals("message/rfc822", mail.getType());
            assertEquals("support@cleaner.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        }
        for (int i = 0; i < 2; i++) { // Update, Rate 5 stars
            row(m, i);
            Intent n = next(m);
            // Update and rate both open the app's own store page, restricted to the store app's
            // package.
            assertEquals("market://details?id=" + m.getPackageName(), n.getDataString());
            assertEquals("com.android.vending", n.getPackage());
        }
        // With activity checking on, starting an intent no activity answers throws
        // ActivityNotFoundException. The screen must then show its toast and record no start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store app answers
        for (int i = 0; i < 2; i++) {
            // Cleared each pass, so the latest toast is the one from this click.
            ShadowToast.reset();
            row(m, i);
            assertNull(next(m));
            assertEquals(m.getString(R.string.Your_phone_does_not_have_a_Google_store_installed), ShadowToast.getTextOfLatestToast());
        }
    }
}
