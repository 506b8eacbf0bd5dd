package nativeads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;

public class NativeAdHolder {

    /**
     * Caches each loaded native ad for BaseActivity.showNativeAd and records when it arrived,
     * which isNativeAdExpired measures from.
     */
    public static UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
            MyApplication.nativeAds.add(unifiedNativeAd);
            MyApplication.lastAdRequestTime = System.currentTimeMillis();
        }
    };
}
