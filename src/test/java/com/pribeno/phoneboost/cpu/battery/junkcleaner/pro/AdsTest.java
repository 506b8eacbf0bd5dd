/*
 * Drives the app's ad code through its real screens under Robolectric. It covers the cached native
 * ad and its expiry, native ads placed into the junk-clean and booster screens, the feed ad shown
 * when no native ad is ready, the full-screen ads shown when the animation screen's time is up,
 * and the case where no activity is visible. Tests pick the ad source by setting AdConfig.adType
 * before the code under test reads it, and they control time by idling Robolectric's main looper.
 * reset clears the ad cache, the request time and the visible-activity count that MyApplication
 * holds in statics.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.BaseActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityBoosterBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityJunkCleanBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.AnimationActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.BoosterActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.JunkCleanActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.SuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.ui.listeners.AnimationBannerAdListener;
import config.AdConfig;

/** The app's ad code (issue 6) through its screens, run against the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    @After
    public void reset() {
        // MyApplication's statics outlive one test's application, as they would not in a new process.
        LottieTask.EXECUTOR = Runnable::run;
        MyApplication.nativeAds.clear();
        MyApplication.lastAdRequestTime = -1;
        MyApplication.activityCount = 0;
        // Each test starts with ad type 1 unless it sets its own.
        AdConfig.adType = 1;
    }

    private static ShadowLooper main() {
        return shadowOf(Looper.getMainLooper());
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due by then.
        main().idleFor(Duration.ofMillis(ms));
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    @Test
    public void nativeAdIsCachedUntilItExpires() {
        // With type 2, loading puts no native ad into the cache.
        AdConfig.adType = 2;
        MyApplication.loadNativeAd();
        idle(0);
        assertTrue(MyApplication.nativeAds.isEmpty());

        // With type 3, one ad is cached and the request time is stamped from the wall clock during
        // the call.
        AdConfig.adType = 3;
        long before = System.currentTimeMillis();
        MyApplication.loadNativeAd();
        idle(0);
        assertEquals(1, MyApplication.nativeAds.size());
        long loaded = MyApplication.lastAdRequestTime;
        assertTrue(loaded >= before && loaded <= System.currentTimeMillis());
        UnifiedNativeAd ad = MyApplication.nativeAds.get(0);
        // A second load while an ad is cached makes no new request, so the stamped time does not
        // change.
        MyApplication.loadNativeAd();
        idle(0);
        assertEquals(loaded, MyApplication.lastAdRequestTime);
        // System.currentTimeMillis() is the machine's clock here, so the load time is moved back instead.
        MyApplication.lastAdRequestTime = loaded - 44 * 60 * 1000;
        // At 44 minutes old, the ad still counts as fresh and stays cached.
        assertFalse(MyApplication.isNativeAdExpired());
        assertEquals(1, MyApplication.nativeAds.size());

        // At 46 minutes old, isNativeAdExpired reports true and also empties the cache, so the
        // limit lies between these two ages.
        MyApplication.lastAdRequestTime = loaded - 46 * 60 * 1000;
        assertTrue(MyApplication.isNativeAdExpired());
        assertTrue(MyApplication.nativeAds.isEmpty());
        // A new load then stamps a new time and caches a different ad object.
        MyApplication.loadNativeAd();
        idle(0);
        assertTrue(MyApplication.lastAdRequestTime >= loaded);
        assertFalse(ad == MyApplication.nativeAds.get(0));
    }

    /** The screen's loading animation is over: its ad is shown, and the eighth click on it hides the overlay. */
    private static void showsNativeAdAndCountsClicks(BaseActivity<?> a, UnifiedNativeAd ad, FrameLayout box, View overlay) {
        assertEquals(View.GONE, overlay.getVisibility());
        // Showing the ad took the cached one out of the list.
        assertTrue(MyApplication.nativeAds.isEmpty());
        View v = box.getChildAt(0);
        assertTrue(v instanceof UnifiedNativeAdView);
        assertEquals(ad.getHeadline(), text(v, R.id.ad_headline));
        assertEquals(ad.getBody(), text(v, R.id.txt_des_ads));
        assertEquals(ad.getCallToAction(), text(v, R.id.ad_call_to_action));
        assertEquals(ad.getAdvertiser(), text(v, R.id.ad_advertiser));
        assertSame(ad.getIcon().getDrawable(), ((ImageView) v.findViewById(R.id.ad_app_icon)).getDrawable());
        assertSame(ad.getMediaContent().getMainImage(), v.findViewById(R.id.ad_media).getBackground());
        // A second showNativeAd call returns false and leaves the view already shown in place.
        assertFalse(a.showNativeAd(box));
        assertSame(v, box.getChildAt(0));

        // Seven clicks on the call-to-action leave the overlay GONE, even a second later.
        for (int i = 0; i < 7; i++) {
            v.findViewById(R.id.ad_call_to_action).performClick();
        }
        idle(1000);
        assertEquals(View.GONE, overlay.getVisibility());
        // The eighth click, here on the headline, turns the overlay INVISIBLE 850 ms later, and
        // not at 849 ms.
        v.findViewById(R.id.ad_headline).performClick();
        idle(849);
        assertEquals(View.GONE, overlay.getVisibility());
        idle(1);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }

    /**
     * Loads with whatever adType is current and returns the ad that was cached.
     */
    private static UnifiedNativeAd preload() {
        MyApplication.loadNativeAd();
        idle(0);
        return MyApplication.nativeAds.get(0);
    }

    @Test
    public void junkCleanShowsNativeAdAfterLoading() {
        UnifiedNativeAd ad = preload();
        ActivityController<JunkCleanActivity> c = Robolectric.buildActivity(JunkCleanActivity.class).setup();
        ActivityJunkCleanBinding b = (ActivityJunkCleanBinding) c.get().binding;
        // Runs the tasks already posted, so that the screen reaches the point where it shows the
        // ad.
        idle(0);
        showsNativeAdAndCountsClicks(c.get(), ad, b.adContainer, b.animationView);
        c.destroy();
    }

    @Test
    public void boosterShowsNativeAdAfterLoading() {
        AdConfig.adType = 3;
        UnifiedNativeAd ad = preload();
        ActivityController<BoosterActivity> c = Robolectric.buildActivity(BoosterActivity.class).setup();
        ActivityBoosterBinding b = (ActivityBoosterBinding) c.get().binding;
        idle(0);
        showsNativeAdAndCountsClicks(c.get(), ad, b.adContainer, b.animationView);
        c.destroy();
    }

    @Test
    public void feedAdShownWhenNoNativeAd() throws InterruptedException {
        // With type 2 and no cached native ad, the screen fills its ad box with a feed ad within a
        // second, and the headline holds the feed code id string.
        AdConfig.adType = 2;
        ActivityController<JunkCleanActivity> c = Robolectric.buildActivity(JunkCleanActivity.class).setup();
        FrameLayout box = ((ActivityJunkCleanBinding) c.get().binding).adContainer;
        idle(1000);
        View v = box.getChildAt(0);
        assertEquals("YOUR_CSJ_FEED_CODE_ID", text(v, R.id.ad_headline));
        for (int id : new int[]{R.id.ad_advertiser, R.id.txt_des_ads, R.id.ad_call_to_action}) {
            assertFalse(TextUtils.isEmpty(text(v, id)));
            assertEquals(View.VISIBLE, v.findViewById(id).getVisibility());
        }
        assertNotNull(((BitmapDrawable) ((ImageView) v.findViewById(R.id.im_logo_ad)).getDrawable()).getBitmap());
        // Both images load through Glide, so the loop below polls up to 500 times, 20 ms apart,
        // which is about ten seconds, until both are set.
        ImageView icon = v.findViewById(R.id.ad_app_icon);
        ImageView image = v.findViewById(R.id.ad_media);
        // Glide decodes on its own threads and delivers on the main looper.
        for (int i = 0; i < 500 && (icon.getDrawable() == null || image.getDrawable() == null); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertNotNull(icon.getDrawable());
        assertNotNull(image.getDrawable());
        c.destroy();
    }

    /**
     * Opens the animation screen with the given ad type and with the extras that the next screen
     * must receive.
     */
    private static AnimationActivity startResultScreen(int adType) {
        AdConfig.adType = adType;
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AnimationActivity.class)
                .putExtra("fromWho", 4).putExtra("memory", "1.50");
        return Robolectric.buildActivity(AnimationActivity.class, in).setup().get();
    }

    /** Runs the screen up to just before its 7 s are up, then runs the task posted for that moment. */
    private static void runUntilTimeIsUp(AnimationActivity a, long created) {
        // Idles until 6999 ms after created, which is one millisecond before the deadline.
        idle(created + 6999 - SystemClock.uptimeMillis());
        assertNull(shadowOf(a).getNextStartedActivity());
        // runOneTask moves the clock to the next posted task, and the check below shows that task
        // is due at exactly 7000 ms.
        main().runOneTask();
        assertEquals(created + 7000, SystemClock.uptimeMillis());
        // The ad is on screen: the next screen waits for it to close.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Running the remaining work lets the ad close, after which SuccessActivity starts with
        // the same extras and the screen finishes.
        main().idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("fromWho", 0));
        assertEquals("1.50", next.getStringExtra("memory"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void interstitialShownWhenTimeIsUp() {
        long created = SystemClock.uptimeMillis();
        // Type 3 prepares only the interstitial, and showing it when time is up leaves it no
        // longer loaded.
        AnimationActivity a = startResultScreen(3);
        assertNull(a.fullScreenVideoAd);
        assertTrue(a.interstitialAd.isLoaded());
        runUntilTimeIsUp(a, created);
        assertFalse(a.interstitialAd.isLoaded());
    }

    @Test
    public void pangleVideoShownWhenTimeIsUp() {
        long created = SystemClock.uptimeMillis();
        // Type 2 prepares only the full-screen video ad.
        AnimationActivity a = startResultScreen(2);
        assertNull(a.interstitialAd);
        assertNotNull(a.fullScreenVideoAd);
        runUntilTimeIsUp(a, created);
    }

    @Test
    public void failedInterstitialFallsBackToPangleVideo() {
        AnimationActivity a = startResultScreen(1);
        assertNotNull(a.interstitialAd);
        assertNull(a.fullScreenVideoAd);
        // Reporting a load failure to the banner listener makes the screen load the video ad
        // instead.
        new AnimationBannerAdListener(a).onAdFailedToLoad(3);
        idle(0);
        assertNotNull(a.fullScreenVideoAd);
    }

    @Test
    public void noAdShownWhileNoActivityIsVisible() {
        AdConfig.adType = 3;
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AnimationActivity.class).putExtra("fromWho", 5);
        ActivityController<AnimationActivity> c = Robolectric.buildActivity(AnimationActivity.class, in).setup();
        // activityCount follows visibility: it is one after setup and zero after pause and stop.
        assertEquals(1, MyApplication.activityCount);
        c.pause().stop();
        assertEquals(0, MyApplication.activityCount);
        // With no visible activity, the screen still moves on after 7 s, but the interstitial
        // stays loaded because it was never shown.
        idle(7000);
        assertEquals(SuccessActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.get().interstitialAd.isLoaded());
    }

    @Test
    public void appStartInstallsMultiDexAndKeepsContext() {
        // Application start stores the application as appContext and logs the MultiDex install.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.appContext);
        assertTrue(ShadowLog.getLogsForTag("MultiDex").stream().anyMatch(l -> l.msg.equals("Installing application")));
    }
}
