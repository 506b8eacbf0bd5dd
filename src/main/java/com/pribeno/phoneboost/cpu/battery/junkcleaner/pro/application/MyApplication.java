/*
 * Holds process-wide ad and activity state for the app. onCreate records the application context,
 * counts started activities through lifecycle callbacks, and starts the Google Mobile Ads and
 * TTAdSdk libraries. loadNativeAd then uses the stored context to request a native ad, with
 * results delivered to NativeAdHolder.onAdLoadedListener. nativeAds and lastAdRequestTime are
 * static, so the cache and its age are shared by all callers, and appContext must be set by
 * onCreate before loadNativeAd runs.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import nativeads.NativeAdHolder;

import config.AdConfig;

import adlistener.NativeAdListener;

import model.MyPackageInfo;

public class MyApplication extends Application {
    /**
     * Shared native ad cache. loadNativeAd issues a new request only when this list is empty or
     * expired.
     */
    public static ArrayList<UnifiedNativeAd> nativeAds = new ArrayList<>();
    public static ArrayList<TTFeedAd> feedAds = new ArrayList<>();
    /**
     * -1 means no request time is recorded; isNativeAdExpired ignores any value at or below 0.
     */
    public static long lastAdRequestTime = -1;
    public static Context appContext;
    public List<MyPackageInfo> installedApps = new ArrayList<>();
    /**
     * Counts starts minus stops, so it holds the number of activities currently between onStart
     * and onStop; 0 means none is visible.
     */
    public static int activityCount = 0;

    public static boolean isNativeAdExpired() {
        // 45 * 60 * 1000 is 2,700,000 ms, or 45 minutes. Expiry needs all three conditions: a
        // recorded time, more than 45 minutes elapsed and a non-empty cache. When it returns true
        // it also empties the cache, so a second call right after returns false.
        if (lastAdRequestTime > 0 && (System.currentTimeMillis() - lastAdRequestTime) > 45 * 60 * 1000 && nativeAds.size() > 0) {
            nativeAds.clear();
            return true;
        }
        return false;
    }

    public static void loadNativeAd() {
        int adProvider = AdConfig.getAdType();
        // Only provider values 1 and 3 from AdConfig.getAdType lead to a request; any other value
        // does nothing.
        if (adProvider == 1 || adProvider == 3) {
            // Because of short-circuiting, isNativeAdExpired runs only when the cache is
            // non-empty, and only then does its clearing side effect take place.
            if (nativeAds.size() <= 0 || isNativeAdExpired()) {
                nativeAds.clear();
                FirebaseAnalytics.getInstance(appContext).logEvent("native_google_ad_request", null);
                AdLoader.Builder builder = new AdLoader.Builder(appContext, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");
                builder.forUnifiedNativeAd(NativeAdHolder.onAdLoadedListener);

                // Video inside the native ad starts muted.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                com.google.android.gms.ads.formats.NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                builder.withNativeAdOptions(adOptions);
                AdLoader adLoader = builder.withAdListener(new NativeAdListener())
                        .build();

                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // Stored in a static field so the static ad methods can reach a context without an
        // instance.
        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Paired with the decrement in onActivityStopped; both callbacks must stay in
                // place for the count to balance.
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        TTAdConfig builder = new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .useTextureView(true)
                .setGDPR(1)
                .supportMultiProcess(false)
                .coppa(0)
                .build();
        TTAdSdk.init(appContext, builder, new TTAdSdk.InitCallback() {
            @Override
            public void success() {

            }

            @Override
            public void fail(int i, String s) {

            }
        });
    }
}
