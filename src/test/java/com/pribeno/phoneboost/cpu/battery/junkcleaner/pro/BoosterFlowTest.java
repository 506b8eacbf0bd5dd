/*
 * Tests the scan of installed apps that the splash screen runs, and the booster screen that lists
 * those apps, toggles them and starts a boost. Tests either register packages in the shadow
 * package manager with install(), or set MyApplication.installedApps directly with pool(). They
 * then open BoosterActivity through booster(), which moves the paused clock until the loading
 * animation has ended. State shared across steps lives in the application's installedApps list and
 * in AppPrefs keys "RandomBoostApkStamp", "BoostApkTag" and "BoosterTimeStamp", which the booster
 * reads and writes.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityBoosterBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.AnimationActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.BoosterActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import app.ui.listeners.BoosterAnimationListener;
import model.MyPackageInfo;
import utils.AppPrefs;

/** The installed-app scan and the phone booster screen (issue 4). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BoosterFlowTest {
    private MyApplication app;
    private AppPrefs prefs;

    @Before
    public void setUp() {
        LottieTask.EXECUTOR = Runnable::run;
        ShadowChoreographer.setPaused(true); // frames, and so the Lottie animations, follow the clock
        // Each test gets its own application from Robolectric, so app and prefs are fetched again
        // in every setUp.
        app = (MyApplication) RuntimeEnvironment.getApplication();
        prefs = AppPrefs.getInstance(app);
    }

    /**
     * Only a launchable package gets an activity with a MAIN/LAUNCHER filter, and flags can mark
     * it as a system app. The label "Label " + pkg is what the booster row titles are later
     * checked against.
     */
    private void install(String pkg, boolean launchable, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = "Label " + pkg;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    /**
     * Package names in list order, so whole lists can be compared with assertEquals.
     */
    private static List<String> names(List<MyPackageInfo> apps) {
        List<String> names = new ArrayList<>();
        apps.forEach(a -> names.add(a.getPackageName()));
        return names;
    }

    /**
     * Returns size unchosen entries named p0 to p(size-1). pool(0) gives an empty mutable list
     * that callers then fill.
     */
    private static List<MyPackageInfo> pool(int size) {
        List<MyPackageInfo> apps = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            apps.add(new MyPackageInfo(false, "p" + i));
        }
        return apps;
    }

    /**
     * The same wall clock the stamp assertions compare against. A value taken before an action
     * must be at most the stamp that action writes.
     */
    private static long now() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /** Opens the booster and lets its loading animation run to the end. */
    private static BoosterActivity booster() {
        BoosterActivity a = Robolectric.buildActivity(BoosterActivity.class).setup().get();
        // 3 s in ten 300 ms steps, so each paused-choreographer frame of the loading animation
        // runs as the clock moves.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return a;
    }

    @Test
    public void splashScansLaunchableUserAppsIntoTheApplication() throws Exception {
        install("a.user", true, 0);
        install("a.nolauncher", false, 0);
        install("a.system", true, ApplicationInfo.FLAG_SYSTEM);
        // Kept only for an identity check: the loop below ends once the scan has put a new list
        // object in the field, or after 500 × 10 ms = 5 s.
        List<MyPackageInfo> before = app.installedApps;
        Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 500 && app.installedApps == before; i++) {
            Thread.sleep(10); // AppInitTask runs on the splash's own thread
        }
        // Of the three installs, only the launchable non-system one remains. a.nolauncher has no
        // launcher activity, and a.system carries FLAG_SYSTEM.
        assertEquals(Arrays.asList("a.user"), names(app.installedApps));
        assertFalse(app.installedApps.get(0).isBeChosen());
    }

    @Test
    public void boosterListsAppsTogglesThemAndBoosts() {
        install("a.one", true, 0);
        install("a.two", true, 0);
        // Both packages were also installed above, so each row's label and icon can be resolved
        // from the package manager.
        app.installedApps = pool(0);
        app.installedApps.add(new MyPackageInfo(false, "a.one"));
        app.installedApps.add(new MyPackageInfo(false, "a.two"));
        BoosterActivity a = booster();
        ActivityBoosterBinding b = (ActivityBoosterBinding) a.binding;
        assertEquals(View.GONE, b.animationView.getVisibility());
        assertEquals(Arrays.asList("a.one", "a.two"), names(a.items));
        for (int i = 0; i < 2; i++) {
            View row = b.appList.getChildAt(i);
            assertEquals("Label " + a.items.get(i).getPackageName(), ((TextView) row.findViewById(R.id.title)).getText());
            assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
        }
        // With nothing chosen, the action button only shows the toast and the screen stays open.
        assertEquals("0", b.selectedCount.getText().toString());
        b.actionButton.performClick();
        assertEquals(a.getString(R.string.Please_choose_at_least_one_before_cleaning_up), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Clicking the same row twice toggles it on and off. The count goes 0 → 1 → 0, and the
        // check image is identified by the resource id its bitmap was decoded from.
        View row = b.appList.getChildAt(1);
        ImageView check = row.findViewById(R.id.check);
        row.performClick();
        assertEquals("1", b.selectedCount.getText().toString());
        assertEquals(R.mipmap.check_chosen, shadowOf(((BitmapDrawable) check.getDrawable()).getBitmap()).getCreatedFromResId());
        row.performClick();
        assertEquals("0", b.selectedCount.getText().toString());
        assertEquals(R.mipmap.check_not_chosen, shadowOf(((BitmapDrawable) check.getDrawable()).getBitmap()).getCreatedFromResId());
        b.appList.getChildAt(0).performClick();
        assertTrue(a.items.get(0).isBeChosen());

        // Taken before the click, so a stamp >= t proves the click wrote a new one.
        long t = now();
        b.actionButton.performClick();
        assertTrue(prefs.preferences.getLong("BoosterTimeStamp", 0) >= t);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AnimationActivity.class.getName(), next.getComponent().getClassName());
        // 5 is the fromWho code that the animation screen pairs with its boost animation set.
        assertEquals(5, next.getIntExtra("fromWho", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void listPicksDistinctAppsInItsRangeAndKeepsThemForTenMinutes() {
        BoosterActivity a = booster();
        BoosterAnimationListener listener = new BoosterAnimationListener(a);
        // Each case is {pool size, minimum picked, maximum picked}. 10 apps give exactly 10, 12
        // give 10 to 11, and 40 give 10 to 29.
        for (int[] c : new int[][]{{10, 10, 10}, {12, 10, 11}, {40, 10, 29}}) {
            app.installedApps = pool(c[0]);
            // 601000 ms is ten minutes and one second, so the saved pick counts as stale and a new
            // one is drawn.
            prefs.editor.putLong("RandomBoostApkStamp", now() - 601000).apply();
            // Calling the listener directly repicks without rebuilding the activity. The animator
            // argument may be null here.
            listener.onAnimationStart(null);
            List<String> picked = names(a.items);
            assertTrue(picked.size() >= c[1] && picked.size() <= c[2]);
            assertEquals(picked.size(), new HashSet<>(picked).size());
            assertTrue(names(app.installedApps).containsAll(picked));
            // When the pool has at most 10 apps, the pick is the whole pool in its original order.
            if (c[0] <= 10) {
                assertEquals(names(app.installedApps), picked);
            }
            assertEquals(String.join(",", picked), prefs.preferences.getString("BoostApkTag", ""));

            // Marks a row chosen so the next check can show that restoring the saved list clears
            // choices.
            a.items.get(0).setBeChosen(true);
            app.installedApps = pool(3);
            listener.onAnimationStart(null);
            // The stamp is now fresh, so the list saved under "BoostApkTag" is restored. That list
            // holds names such as p7 even though the pool now has only p0 to p2.
            assertEquals(picked, names(a.items));
            assertFalse(a.items.get(0).isBeChosen());
        }
        app.installedApps = pool(0);
        // Stamp 0 forces a new pick from an empty pool, which saves an empty tag. The second call
        // then restores that saved empty tag.
        prefs.editor.putLong("RandomBoostApkStamp", 0).apply();
        listener.onAnimationStart(null);
        listener.onAnimationStart(null);
        assertTrue(a.items.isEmpty()); // an empty saved list gives no blank row
    }

    @Test
    public void boostAndNavigationButtonsActAfterTheDebounce() {
        install("p0", true, 0);
        app.installedApps = pool(1);
        BoosterActivity a = booster();
        ActivityBoosterBinding b = (ActivityBoosterBinding) a.binding;
        b.boostButton.performClick(); // the first click counts: nothing chosen yet
        assertEquals(1, ShadowToast.shownToastCount());
        b.appList.getChildAt(0).performClick();
        // The boost button ignores a click that comes within 500 ms of endTime. Setting endTime to
        // now blocks the next click.
        a.endTime = now();
        b.boostButton.performClick(); // within 500 ms of the last boost click: ignored
        assertNull(shadowOf(a).getNextStartedActivity());
        // 501 ms back puts endTime just outside the 500 ms window, so this click goes through.
        a.endTime -= 501;
        b.boostButton.performClick();
        assertEquals(5, shadowOf(a).getNextStartedActivity().getIntExtra("fromWho", 0));
        assertTrue(a.isFinishing());

        a = booster();
        b = (ActivityBoosterBinding) a.binding;
        // startTime plays the same 500 ms role for the navigation button.
        a.startTime = now();
        b.navigationButton.performClick();
        assertFalse(a.isFinishing());
        a.startTime -= 501;
        b.navigationButton.performClick();
        assertTrue(a.isFinishing());

        // The title bar closes the screen with no debounce check.
        a = booster();
        ((ActivityBoosterBinding) a.binding).titleBar.performClick();
        assertTrue(a.isFinishing());
    }
}
