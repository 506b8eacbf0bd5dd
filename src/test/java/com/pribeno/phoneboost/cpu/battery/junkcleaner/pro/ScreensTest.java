/*
 * Robolectric layout tests in a 360 by 640 dp, xhdpi configuration. Taps go through the decor view
 * as real touches, and the assertions read the bindings and drawables the activities expose. A
 * shared reset runs before and after each test so static ad state and Lottie's executor do not
 * carry over between tests. The list tests load a native ad first, then require each of four rows
 * to be fully on screen beside the ad and to switch its check image when tapped. The other tests
 * cover the main screen's clean label and the result image colour for each fromWho.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieTask;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityBoosterBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityJunkCleanBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivitySuccessBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;

import config.AdConfig;
import model.MyPackageInfo;

/** What a user sees and taps on a common phone size, with the ad shown (issue 10). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {

    @Before
    @After
    public void reset() {
        // Makes Lottie work synchronous so animations load during setup.
        LottieTask.EXECUTOR = Runnable::run;
        // The ad cache and request time are static and shared across tests, so both are cleared,
        // and adType is fixed at 1 for every test.
        MyApplication.nativeAds.clear();
        MyApplication.lastAdRequestTime = -1;
        AdConfig.adType = 1;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at the middle of v, sent through the whole window as the screen would. */
    private static void tap(Activity a, View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        // The centre in window coordinates; for example a 200 by 60 px view at (40, 300) is tapped
        // at (140, 330).
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = a.getWindow().getDecorView();
        // A down and an up 50 ms apart at one point count as a click, and sending them to the
        // decor view lets every parent intercept them as on a device.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // View posts performClick on ACTION_UP, so the main looper must be idled for the click to
        // run.
        idle();
    }

    private static int checkImage(View row) {
        // The resource id the check bitmap was decoded from; a toggle changes it.
        return shadowOf(((BitmapDrawable) ((ImageView) row.findViewById(R.id.check)).getDrawable()).getBitmap()).getCreatedFromResId();
    }

    /** Each row of the list is whole on the screen beside the ad, and a tap on it toggles it. */
    private static void rowsShowAndToggleBesideTheAd(Activity a, ViewGroup list, ViewGroup adContainer, int rows) {
        assertTrue(adContainer.getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals(rows, list.getChildCount());
        int screen = a.getWindow().getDecorView().getHeight();
        for (int i = 0; i < rows; i++) {
            View row = list.getChildAt(i);
            Rect r = new Rect();
            assertTrue(row.getGlobalVisibleRect(r));
            // A visible rect as tall as the row means no part of the row is clipped.
            assertEquals(row.getHeight(), r.height());
            assertTrue(r.bottom <= screen);
            int before = checkImage(row);
            tap(a, row);
            assertNotEquals(before, checkImage(row));
        }
    }

    @Test
    public void junkRowsShowAndToggleBesideTheAd() {
        // Loaded before setup so an ad is already cached when the screen is built.
        MyApplication.loadNativeAd();
        JunkCleanActivity a = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        idle();
        ActivityJunkCleanBinding b = (ActivityJunkCleanBinding) a.binding;
        rowsShowAndToggleBesideTheAd(a, b.junkList, b.adContainer, 4);
    }

    @Test
    public void boosterRowsShowAndToggleBesideTheAd() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.installedApps = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "app" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            // Installed in the shadow package manager so lookups for these packages succeed, and
            // the same four names fill installedApps, which gives four rows.
            shadowOf(app.getPackageManager()).installPackage(info);
            app.installedApps.add(new MyPackageInfo(false, info.packageName));
        }
        MyApplication.loadNativeAd();
        BoosterActivity a = Robolectric.buildActivity(BoosterActivity.class).setup().get();
        idle();
        ActivityBoosterBinding b = (ActivityBoosterBinding) a.binding;
        rowsShowAndToggleBesideTheAd(a, b.appList, b.adContainer, 4);
    }

    @Test
    public void cleanLabelOpensJunkCleanAsTheWaveDoes() {
        // 2,621,440 blocks in total with 1,310,720 free and available, which leaves half the data
        // partition free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2621440, 1310720, 1310720);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        tap(m, m.cleanButton);
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(JunkCleanActivity.class.getName(), next.getComponent().getClassName());
        // The label must start junk clean with fromWho 0.
        assertEquals(0, next.getIntExtra("fromWho", -1));
    }

    private static int resultColour(int fromWho) {
        Intent in = new Intent().putExtra("fromWho", fromWho).putExtra("memory", "1.50");
        SuccessActivity a = Robolectric.buildActivity(SuccessActivity.class, in).setup().get();
        // Samples one pixel at (24, 24) of the result image built for this fromWho.
        return ((BitmapDrawable) ((ActivitySuccessBinding) a.binding).resultImage.getDrawable()).getBitmap().getPixel(24, 24);
    }

    @Test
    public void junkResultImageShowsOnItsPanelAndDiffersFromTheOthers() {
        // fromWho 4 must not match the primary colour and must differ from 5, 6 and 7.
        int junk = resultColour(4);
        assertNotEquals(RuntimeEnvironment.getApplication().getColor(R.color.primary), junk);
        for (int w = 5; w <= 7; w++) {
            assertNotEquals(resultColour(w), junk);
        }
    }
}
