/*
 * Interaction listener for a full-screen video ad shown by AnimationActivity. It logs analytics
 * events for display and bar clicks. When the ad closes it calls launchSuccessActivity, as the
 * other ad-close listener does. Skip and completion callbacks are ignored.
 */
package app.ui.listeners;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.AnimationActivity;

public class AnimationVideoAdListener
    implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

  public final AnimationActivity activity;

  public AnimationVideoAdListener(AnimationActivity animationActivity) {
    this.activity = animationActivity;
  }

  @Override
  public void onSkippedVideo() {}

  @Override
  public void onAdClose() {
    // The single point where this ad hands control back to the activity's success flow.
    activity.launchSuccessActivity();
  }

  @Override
  public void onAdShow() {
    FirebaseAnalytics.getInstance(MyApplication.appContext)
        .logEvent("cp_csj_ad_display_success", null);
  }

  @Override
  public void onAdVideoBarClick() {
    FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("cp_csj_ad_click", null);
  }
  @Override
  public void onVideoComplete() {}
}
