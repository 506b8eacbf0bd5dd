/*
 * Checks which screen the launcher entry leads to, depending on the stored "firstLunch" value.
 * launch() resolves the launch intent from the package manager and builds that activity through
 * its whole lifecycle. It then drains the main looper, requires the activity to be finishing, and
 * returns the intent it started, whose target class each test compares.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import com.airbnb.lottie.LottieTask;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.MainActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.AppPrefs;

/** Starts the app as a launcher does: MyApplication, then the manifest's LAUNCHER activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Intent launch() throws Exception {
        // Lottie work runs inline on the calling thread, so animation loading completes during
        // setup and not on a background executor.
        LottieTask.EXECUTOR = Runnable::run;
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splash = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(splash, launcher).setup().get();
        // Runs the posted and delayed main-thread work, so the routing that finishes the activity
        // happens before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Null if nothing was started, which would make the callers' getComponent throw.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchLeadsToPrivacy() throws Exception {
        assertEquals(PrivacyActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void laterLaunchLeadsToMain() throws Exception {
        AppPrefs prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        // A value of 1 marks the privacy consent as already given. With the default 0, launch()
        // leads to PrivacyActivity instead.
        prefs.editor.putInt("firstLunch", 1).apply();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
