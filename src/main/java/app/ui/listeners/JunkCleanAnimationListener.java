/*
 * Reacts to the end of the junk-clean screen's animation by hiding the animation view and then
 * filling the ad container. The activity's own native ad is tried first. Only if showNativeAd
 * returns false is a single feed ad requested, and JunkCleanAdLoadListener handles its result. The
 * start of the animation does nothing beyond the base class.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityJunkCleanBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.JunkCleanActivity;

public class JunkCleanAnimationListener extends AnimatorListenerAdapter
{
    public final JunkCleanActivity activity;

    public JunkCleanAnimationListener(JunkCleanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);

        //动画结束时，动画组件隐藏
        ((ActivityJunkCleanBinding) activity.binding).animationView.setVisibility(View.GONE);

        // The request event is logged before loading, so each attempt counts even if the load
        // fails later and only the failure event follows.
        if (!activity.showNativeAd(((ActivityJunkCleanBinding) activity.binding).adContainer))
        {
            //请求穿山甲信息流广告
            FirebaseAnalytics.getInstance(MyApplication.appContext)
                    .logEvent("native1_csj_ad_request", null);
            // One ad is asked for, at 640 by 320, with deep links allowed.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_CSJ_FEED_CODE_ID")
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(640, 320)
                    .setAdCount(1)
                    .build();
            TTAdNative adNative = TTAdSdk.getAdManager()
                    .createAdNative(activity);
            adNative.loadFeedAd(adSlot, new JunkCleanAdLoadListener(activity));
        }
    }
}
