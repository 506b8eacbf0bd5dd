/*
 * Ad listener for AnimationActivity that logs analytics events when the ad is shown or clicked.
 * When the ad closes, it moves the activity on by calling launchSuccessActivity.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.AnimationActivity;

public class AnimationAdCloseListener extends AdListener {

  public final AnimationActivity activity;

  public AnimationAdCloseListener(AnimationActivity animationActivity) {
    this.activity = animationActivity;
  }

  @Override
  public void onAdClicked() {
    super.onAdClicked();
    FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("cp_google_ad_click", null);
  }

  @Override
  public void onAdClosed() {
    super.onAdClosed();
    // Closing the ad is what advances the flow here; the success screen is launched from this
    // listener only on close.
    activity.launchSuccessActivity();
  }

  @Override
  public void onAdImpression() {
    super.onAdImpression();
    // Logged on each impression the ad library reports, separate from the click event above.
    FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("cp_google_ad_show", null);
  }
}
