/*
 * Tests the entry path. SplashActivity forwards a fromWho code to MainActivity, which routes it to
 * a feature screen or the animation screen. It also checks that PrivacyActivity's accept icon
 * gates the start and writes "firstLunch", and that WebActivity takes its title from the URL and
 * steps back through history before closing. setUp registers disk figures for the data directory
 * with ShadowStatFs, because MainActivity reads storage when it is built.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.*;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import utils.AppPrefs;

/** Splash routing (with MainActivity.buildLaunchIntent), the privacy consent screen and WebActivity. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    /**
     * The asset page the privacy title links to, also loaded directly into WebActivity.
     */
    static final String PRIVACY = "file:///android_asset/html/Privacy_Policy.html";
    AppPrefs prefs;

    @Before
    public void setUp() {
        LottieTask.EXECUTOR = Runnable::run;
        prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        // 1000 blocks in total, with 500 free and 500 available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500);
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Asserts the started target and returns the intent for its extras. It throws if nothing was
     * started.
     */
    static Intent next(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void notificationLaunchGoesThroughSplashAndMainToFeature() {
        // firstLunch 1 skips the consent screen. Booster and CPU are stamped now, so they are not
        // due.
        prefs.editor.putInt("firstLunch", 1).putLong("BoosterTimeStamp", System.currentTimeMillis())
                .putLong("CpuTimeStamp", System.currentTimeMillis()).apply();
        ShadowChoreographer.setPaused(true); // animation frames only as the clock moves
        // Junk and battery are due (never done), booster and CPU were done just now.
        Class<?>[] want = {JunkCleanActivity.class, AnimationActivity.class, BatteryActivity.class, AnimationActivity.class};
        ActivityController<MainActivity> main = null;
        // Codes 9 to 12 reach MainActivity unchanged, and it routes feature f - 9 with that index
        // as fromWho. For example, 11 opens BatteryActivity with fromWho 2.
        for (int f = 9; f <= 12; f++) {
            SplashActivity s = start(SplashActivity.class, new Intent().putExtra("fromWho", f));
            assertTrue(s.isFinishing()); // no animation played
            Intent toMain = next(s, MainActivity.class);
            assertEquals(f, toMain.getIntExtra("fromWho", -1));
            if (main == null) main = Robolectric.buildActivity(MainActivity.class, toMain).setup(); // setupViews
            else main.newIntent(toMain); // singleTop: onNewIntent
            assertEquals(f - 9, next(main.get(), want[f - 9]).getIntExtra("fromWho", -1));
        }
        // Code 8 is passed on to MainActivity but makes it start nothing.
        main.newIntent(next(start(SplashActivity.class, new Intent().putExtra("fromWho", 8)), MainActivity.class));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        main.destroy(); // leaves EventBus

        // Without fromWho the splash stays open and plays its animation. It finishes within 30 ×
        // 100 ms = 3 s, and passes no usable fromWho.
        SplashActivity s = start(SplashActivity.class, new Intent());
        assertFalse(s.isFinishing());
        for (int i = 0; i < 30; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(s.isFinishing());
        assertEquals(-1, next(s, MainActivity.class).getIntExtra("fromWho", -1));
    }

    @Test
    public void privacyConsentTogglesAndGatesStart() {
        PrivacyActivity p = start(PrivacyActivity.class, new Intent());
        ImageView icon = p.findViewById(R.id.iconView);
        // The title opens the privacy page in WebActivity.
        p.findViewById(R.id.titleView).performClick();
        assertEquals(PRIVACY, next(p, WebActivity.class).getStringExtra("url"));

        // The icon starts out accepted, so the first click turns consent off.
        icon.performClick();
        assertEquals(R.mipmap.privacy_not_accepted, shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId());
        p.findViewById(R.id.container).performClick();
        assertEquals(p.getString(R.string.Please_agree_to_the_user_agreement_first), ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
        assertNull(shadowOf(p).getNextStartedActivity());
        // A refused start leaves firstLunch at 0, so the next launch still shows this screen.
        assertEquals(0, prefs.preferences.getInt("firstLunch", 0));

        icon.performClick();
        assertEquals(R.mipmap.privacy_accepted, shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId());
        p.findViewById(R.id.container).performClick();
        next(p, MainActivity.class);
        assertTrue(p.isFinishing());
        assertEquals(1, prefs.preferences.getInt("firstLunch", 0));
    }

    static void back(Activity a) {
        // Both down and up are sent, because Activity handles back when the key is released.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void webShowsPageWithTitleGoesBackThroughHistoryAndCloses() {
        WebActivity w = start(WebActivity.class, new Intent().putExtra("url", PRIVACY));
        assertEquals(w.getString(R.string.Privacy_Policy), ((TextView) w.findViewById(R.id.title)).getText().toString());
        WebView v = w.findViewById(R.id.webView);
        assertEquals(PRIVACY, shadowOf(v).getLastLoadedUrl());
        // Two history entries, so the first back goes to the earlier page and the second, with no
        // history left, closes the screen.
        shadowOf(v).pushEntryToHistory(PRIVACY);
        shadowOf(v).pushEntryToHistory("file:///android_asset/html/other.html"); // a followed link
        back(w);
        assertEquals(PRIVACY, v.getUrl());
        assertFalse(w.isFinishing());
        back(w);
        assertTrue(w.isFinishing());
        w = start(WebActivity.class, new Intent().putExtra("url", PRIVACY));
        // A click on the divider view also closes the screen.
        w.findViewById(R.id.divider).performClick();
        assertTrue(w.isFinishing());

        // The title follows the URL: the terms page gets the Terms_of_Service title.
        w = start(WebActivity.class, new Intent().putExtra("url", "file:///android_asset/html/Term_of_Service.html"));
        assertEquals(w.getString(R.string.Terms_of_Service), ((TextView) w.findViewById(R.id.title)).getText().toString());
    }
}
