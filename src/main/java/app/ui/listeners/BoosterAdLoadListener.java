/*
 * Receives the result of a feed-ad request made by the booster screen: a failure is logged to
 * Firebase Analytics with its error code, and a successful load hands the first ad to the activity
 * to show in its binding's ad container.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityBoosterBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.BoosterActivity;

import java.util.List;

public class BoosterAdLoadListener implements TTAdNative.FeedAdListener
{
    public final BoosterActivity activity;

    public BoosterAdLoadListener(BoosterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message)
    {
        // The error code is appended to the event name, so code 5 logs an event called
        // native1_csj_ad_requestFailure5; the message is not used.
        FirebaseAnalytics.getInstance(MyApplication.appContext)
                .logEvent("native1_csj_ad_requestFailure" + code, null);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads)
    {
        // A null or empty result, or a null first ad, returns before the success event is logged;
        // any ads after the first are ignored.
        if (ads == null || ads.isEmpty() || ads.get(0) == null)
        {
            return;
        }

        FirebaseAnalytics.getInstance(MyApplication.appContext)
                .logEvent("native1_csj_ad_requestSuccess", null);
        TTFeedAd ttFeedAd = ads.get(0);

        if (ttFeedAd != null)
        {
            activity.showCsjFeedAd(((ActivityBoosterBinding) activity.binding)
                    .adContainer, ttFeedAd);
        }
    }
}
