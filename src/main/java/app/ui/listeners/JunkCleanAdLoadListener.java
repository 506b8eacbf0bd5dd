/*
 * Receives the feed-ad result requested by the junk-clean screen: failures are logged with their
 * error code, and on success the first ad is handed to the activity to show in its binding's ad
 * container.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityJunkCleanBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.JunkCleanActivity;

import java.util.List;

public class JunkCleanAdLoadListener implements TTAdNative.FeedAdListener
{
    public final JunkCleanActivity activity;

    public JunkCleanAdLoadListener(JunkCleanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message)
    {
        // The code becomes part of the event name, so code 5 gives native1_csj_ad_requestFailure5.
        FirebaseAnalytics.getInstance(MyApplication.appContext)
                .logEvent("native1_csj_ad_requestFailure" + code, null);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads)
    {
        // A null or empty result, or a null first ad, ends here without a success event; ads after
        // the first are ignored.
        if (ads == null || ads.isEmpty() || ads.get(0) == null)
        {
            return;
        }

        FirebaseAnalytics.getInstance(MyApplication.appContext)
                .logEvent("native1_csj_ad_requestSuccess", null);
        TTFeedAd ttFeedAd = ads.get(0);

        if (ttFeedAd != null)
        {
            activity.showCsjFeedAd(((ActivityJunkCleanBinding) activity.binding)
                    .adContainer, ttFeedAd);
        }
    }
}
