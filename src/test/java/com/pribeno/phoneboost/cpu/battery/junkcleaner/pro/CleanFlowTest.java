/*
 * Tests the chain from a feature screen through AnimationActivity to SuccessActivity. The junk,
 * battery and CPU screens write a time stamp to AppPrefs and start the animation screen with a
 * fromWho code. The animation screen picks its Lottie asset folders from that code and, after a
 * fixed delay, starts the result screen. The result screen shows the matching title, image and
 * text, and suggests the other features. A stamp's age decides whether a feature is due, which
 * changes both its badge and where its click leads. The test registers itself with EventBus to
 * capture the BufferSizeEvent a clean posts.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityJunkCleanBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivitySuccessBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.*;

import java.text.DecimalFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.stream.IntStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import config.AdConfig;
import events.BufferSizeEvent;
import utils.AppPrefs;
import utils.MemoryRanges;

/** Junk clean, battery saver, CPU cooler, the animation screen and the result screen (issue 4). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CleanFlowTest {
    /**
     * One hour in milliseconds, used to age the feature stamps.
     */
    private static final long HOUR = 3600000;
    private AppPrefs prefs;
    /**
     * The last BufferSizeEvent received. It is set only in tests that register this object with
     * EventBus.
     */
    private BufferSizeEvent event;

    @Before
    public void setUp() {
        LottieTask.EXECUTOR = Runnable::run;
        ShadowChoreographer.setPaused(true); // frames, and so the Lottie animations, follow the clock
        prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // adType is a static field, so the 0 set by the animation test is put back to 1 before
        // later tests run.
        AdConfig.adType = 1;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the default POSTING thread mode, so the event arrives synchronously during the clean
     * click and is set before the assertions.
     */
    @Subscribe
    public void onBufferSize(BufferSizeEvent e) {
        event = e;
    }

    private static long now() {
        return Calendar.getInstance().getTimeInMillis();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The resource id the ImageView's bitmap was decoded from. The drawable must be a
     * BitmapDrawable.
     */
    private static int image(View v) {
        return shadowOf(((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap()).getCreatedFromResId();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Every screen gets the same "memory" and "temp" extras. The assertions then show which
     * fromWho codes forward them.
     */
    private static <T extends Activity> T start(Class<T> c, int fromWho) {
        return Robolectric.buildActivity(c, new Intent().putExtra("fromWho", fromWho)
                .putExtra("memory", "12.5").putExtra("temp", 40)).setup().get();
    }

    /**
     * The four category sizes in row order: temp files, empty folders, APK files, other caches.
     */
    private static float[] sizes(JunkCleanActivity a) {
        return new float[]{a.tempMemory, a.emptyFoldersMemory, a.apkManagerMemory, a.otherCacheMemory};
    }

    @Test
    public void junkCleanListsRowsTogglesAndCleans() {
        EventBus.getDefault().register(this);
        JunkCleanActivity a = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        ActivityJunkCleanBinding b = (ActivityJunkCleanBinding) a.binding;
        assertEquals(View.VISIBLE, b.animationView.getVisibility());
        for (int i = 0; i < 10; i++) {
            idle(300); // in steps: each frame of the loading animation follows the clock
        }
        assertEquals(View.GONE, b.animationView.getVisibility());
        int[] titles = {R.string.Temp_Files, R.string.Empty_Folders, R.string.Apk_Files, R.string.Other_Caches};
        float[] s = sizes(a);
        // All four rows start chosen, so the first selected total is the sum of all sizes.
        float total = s[0] + s[1] + s[2] + s[3];
        for (int i = 0; i < 4; i++) {
            View row = b.junkList.getChildAt(i);
            assertEquals(a.getString(titles[i]), text(row.findViewById(R.id.title)));
            assertEquals(a.sizeFormat.format(s[i]) + "MB", text(row.findViewById(R.id.junk_size)));
            assertEquals(R.mipmap.check_chosen, image(row.findViewById(R.id.check)));
        }
        // The total is shown without the "MB" suffix that each row carries.
        assertEquals(a.sizeFormat.format(total), text(b.totalSize));
        // The MB_Selected template contains "0.00". The expected text swaps that for the formatted
        // selected total.
        String selected = a.getString(R.string.MB_Selected);
        b.junkList.getChildAt(1).performClick();
        // Unchecking row 1 removes the empty-folders size from the selection.
        total -= s[1];
        assertEquals(R.mipmap.check_not_chosen, image(b.junkList.getChildAt(1).findViewById(R.id.check)));
        assertEquals(selected.replace("0.00", a.sizeFormat.format(total)), text(b.selectedSize));

        long t = now();
        b.actionButton.performClick();
        assertTrue(prefs.preferences.getLong("JunkTimeStamp", 0) >= t);
        // The clean stores the selected total under "CleanJunkBufferSize" and also posts it in the
        // BufferSizeEvent. The home screen later reads both.
        assertEquals(total, prefs.preferences.getFloat("CleanJunkBufferSize", 0), 0);
        assertEquals(total, event.size, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AnimationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("fromWho", 0));
        // The "memory" extra is the selected total in the same format as the on-screen size.
        assertEquals(a.sizeFormat.format(total), next.getStringExtra("memory"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void junkSizesKeepTheirRangesForTenMinutesAndCleanNeedsAChoice() {
        float[][] ranges = {MemoryRanges.TEMP_RANGE, MemoryRanges.EMPTY_FOLDERS_RANGE,
                MemoryRanges.APK_MANAGER_RANGE, MemoryRanges.OTHER_CACHE_RANGE};
        JunkCleanActivity a = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        float[] first = sizes(a);
        // A second screen built at once reuses the saved sizes, because the stamp is less than ten
        // minutes old.
        assertArrayEquals(first, sizes(Robolectric.buildActivity(JunkCleanActivity.class).setup().get()), 0);
        long t = now();
        // Aging the stamp by just over ten minutes makes the next screen draw new sizes and write
        // a new stamp.
        prefs.editor.putLong("RandomJunkBufferStamp", t - 601000).apply();
        JunkCleanActivity later = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        assertNotEquals(first[0], later.tempMemory, 0);
        assertTrue(prefs.preferences.getLong("RandomJunkBufferStamp", 0) >= t);
        // generateRandomJunk is called 50 times, and every size must fall inside its MemoryRanges
        // bounds, ends included.
        for (int n = 0; n < 50; n++) {
            a.generateRandomJunk();
            for (int i = 0; i < 4; i++) {
                assertTrue(sizes(a)[i] >= ranges[i][0] && sizes(a)[i] <= ranges[i][1]);
            }
        }

        ActivityJunkCleanBinding b = (ActivityJunkCleanBinding) later.binding;
        idle(100);
        // Clicking all four rows unchecks everything. The selected text falls back to the bare
        // template, and the action button refuses with a toast.
        for (int i = 0; i < 4; i++) {
            b.junkList.getChildAt(i).performClick();
        }
        assertEquals(later.getString(R.string.MB_Selected), text(b.selectedSize));
        b.actionButton.performClick();
        assertEquals(later.getString(R.string.Please_choose_at_least_one_before_cleaning_up), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(later).getNextStartedActivity());
        // Rechecking only the last row makes the selection exactly the other-cache size, followed
        // by a space and the rest of the template.
        b.junkList.getChildAt(3).performClick();
        assertEquals(R.mipmap.check_chosen, image(b.junkList.getChildAt(3).findViewById(R.id.check)));
        assertTrue(text(b.selectedSize).startsWith(later.sizeFormat.format(later.otherCacheMemory) + " "));
    }

    @Test
    public void batteryAndCpuWriteTheirStampAndOpenTheAnimation() {
        String[] keys = {"BatteryTimeStamp", "CpuTimeStamp"};
        for (int i = 0; i < 2; i++) {
            long t = now();
            // Only create() is run: these screens write their stamp and route to the animation
            // screen from onCreate alone.
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) (i == 0 ? BatteryActivity.class : CPUActivity.class)).create().get();
            assertTrue(prefs.preferences.getLong(keys[i], 0) >= t);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(AnimationActivity.class.getName(), next.getComponent().getClassName());
            // Battery sends fromWho 6 and CPU sends 7.
            assertEquals(6 + i, next.getIntExtra("fromWho", 0));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void animationPlaysTheSetOfFromWhoThenOpensTheResult() {
        AdConfig.adType = 0; // no ad is loaded, so the flow goes straight on
        // Indexed by fromWho. Codes 0 to 3 share one set, and 4 to 7 each have their own.
        // counts[w] is how many of the seven Lottie views get a folder; the rest get null.
        String[] sets = {"complete_35s", "complete_35s", "complete_35s", "complete_35s", "clean_7s", "boost_7s", "battery_7s", "cpu_7s"};
        int[] counts = {3, 3, 3, 3, 4, 7, 5, 4};
        for (int w = 0; w < 8; w++) {
            AnimationActivity a = start(AnimationActivity.class, w);
            ViewGroup views = (ViewGroup) a.binding.getRoot();
            for (int k = 0; k < 7; k++) {
                String folder = ((LottieAnimationView) views.getChildAt(k)).getImageAssetsFolder();
                // Folders are numbered downward. For w = 5 (count 7), view 0 gets
                // "anim_boost_7s/7/images" and view 6 gets ".../1/images".
                assertEquals(k < counts[w] ? "anim_" + sets[w] + "/" + (counts[w] - k) + "/images" : null, folder);
            }
            // The delay is 3.5 s for codes 0 to 3 and 7 s for codes 4 to 7. One millisecond before
            // it, nothing has started; the next millisecond starts the result.
            idle(w < 4 ? 3499 : 6999);
            assertNull(shadowOf(a).getNextStartedActivity());
            idle(1);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(w, next.getIntExtra("fromWho", -1));
            // "memory" is forwarded only for fromWho 0 and 4, and "temp" only for 3. For the other
            // codes the extras are absent, so the defaults come back.
            assertEquals(w == 0 || w == 4 ? "12.5" : null, next.getStringExtra("memory"));
            assertEquals(w == 3 ? 40 : -1, next.getIntExtra("temp", -1));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void resultShowsTitleImageAndTextOfFromWho() {
        // Indexed by w % 4, so codes 0 and 4 share the junk title and image, 1 and 5 the booster
        // ones, and so on.
        int[] titles = {R.string.JunkClean, R.string.PhoneBoosters, R.string.BatterySaver, R.string.CPUCooler};
        int[] images = {R.mipmap.result_junk, R.mipmap.result_booster, R.mipmap.result_battery, R.mipmap.result_cpu};
        int[] texts = {R.string.Cleaned_up, R.string.Phone_speed_has_been_improved, R.string.Your_battery_has_been_optimized,
                R.string.Cpu_temperature_is_very_good};
        for (int w = 0; w < 8; w++) {
            SuccessActivity a = start(SuccessActivity.class, w);
            ActivitySuccessBinding b = (ActivitySuccessBinding) a.binding;
            assertEquals(a.getString(titles[w % 4]), text(b.titleBar.findViewById(R.id.title)));
            assertEquals(images[w % 4], image(b.resultImage));
            String shown = text(b.resultText);
            String drop = a.getString(R.string.Dropped_X);
            if (w == 4) {
                // For fromWho 4 the "memory" extra "12.5" is shown with two decimals, followed by
                // the cleaned text.
                assertEquals("12.50" + a.getString(R.string.MB_has_been_cleaned), shown);
            } else if (w == 7) {
                // For fromWho 7 the drop is some whole c from 3 to 7. The template's "C" becomes c
                // and "F" becomes 1.8 × c with no decimals, so c = 5 gives 5 and 9.
                assertTrue(shown, IntStream.rangeClosed(3, 7).anyMatch(c -> shown.equals(
                        drop.replace("C", "" + c).replace("F", new DecimalFormat("0").format(1.8 * c)))));
            } else {
                assertEquals(a.getString(texts[w % 4]), shown);
            }
            b.titleBar.performClick();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void suggestionsShowTheOtherFeaturesWithBadgeWhileDueAndRouteByIt() {
        String[] keys = {"JunkTimeStamp", "BoosterTimeStamp", "BatteryTimeStamp", "CpuTimeStamp"};
        int[] icons = {R.mipmap.suggest_junk, R.mipmap.suggest_booster, R.mipmap.suggest_battery, R.mipmap.suggest_cpu};
        int[] titles = {R.string.Clean, R.string.Booster, R.string.Battery, R.string.CPU};
        Class<?>[] screens = {JunkCleanActivity.class, BoosterActivity.class, BatteryActivity.class, CPUActivity.class};
        for (int flip = 0; flip < 2; flip++) {
            for (int f = 0; f < 4; f++) {
                // A stamp 3 hours old counts as due, and one 1 hour old does not. With flip 0,
                // features 0 and 2 are due; with flip 1, features 1 and 3 are.
                prefs.editor.putLong(keys[f], now() - ((f + flip) % 2 == 0 ? 3 : 1) * HOUR).apply();
            }
            for (int w : new int[]{4, 7}) {
                SuccessActivity a = start(SuccessActivity.class, w);
                ActivitySuccessBinding b = (ActivitySuccessBinding) a.binding;
                View[][] rows = {{b.firstAction, b.firstActionIcon, b.firstActionTitle, b.firstActionBadge},
                        {b.secondAction, b.secondActionIcon, b.secondActionTitle, b.secondActionBadge},
                        {b.thirdAction, b.thirdActionIcon, b.thirdActionTitle, b.thirdActionBadge}};
                int k = 0;
                for (int f = 0; f < 4; f++) {
                    // The feature this result belongs to is skipped: junk for 4, CPU for 7.
                    if (f == w - 4) {
                        continue;
                    }
                    boolean due = (f + flip) % 2 == 0;
                    View[] row = rows[k++];
                    assertEquals(icons[f], shadowOf(((ImageView) row[1]).getDrawable()).getCreatedFromResId());
                    assertEquals(a.getString(titles[f]), text(row[2]));
                    assertEquals(due ? View.VISIBLE : View.GONE, row[3].getVisibility());
                    row[0].performClick();
                    Intent next = shadowOf(a).getNextStartedActivity();
                    // A due feature opens its own screen, while one that is not due goes straight
                    // to the animation. Either way fromWho is the feature index.
                    assertEquals((due ? screens[f] : AnimationActivity.class).getName(), next.getComponent().getClassName());
                    assertEquals(f, next.getIntExtra("fromWho", -1));
                }
                assertTrue(a.isFinishing());
            }
        }
    }
}
