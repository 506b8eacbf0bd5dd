/*
 * Ad listener that logs load success and load failure to analytics. On a load failure it asks
 * AnimationActivity to load its full-screen video ad, so that ad becomes the fallback. Click,
 * close and open only defer to the base class.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.AnimationActivity;

public class AnimationBannerAdListener extends AdListener {

  public final AnimationActivity activity;

  public AnimationBannerAdListener(AnimationActivity animationActivity) {
    this.activity = animationActivity;
  }

  @Override
  public void onAdClicked() {
    super.onAdClicked();
  }

  @Override
  public void onAdClosed() {
    super.onAdClosed();
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    super.onAdFailedToLoad(errorCode);
    // The error code is appended to the event name, so error code 3 logs
    // cp_google_ad_requestFailure3 as its own event.
    FirebaseAnalytics.getInstance(MyApplication.appContext)
        .logEvent("cp_google_ad_requestFailure" + errorCode, null);

    // Triggers the other ad source only after this one has failed; a successful load never reaches
    // this call.
    activity.loadFullScreenVideoAd();
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    FirebaseAnalytics.getInstance(MyApplication.appContext)
        .logEvent("cp_google_ad_requestSuccess", null);
  }

  @Override
  public void onAdOpened() {
    super.onAdOpened();
  }
}
