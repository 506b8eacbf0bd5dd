package adlistener;

import com.google.android.gms.ads.AdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;

import org.greenrobot.eventbus.EventBus;

import events.AdClickEvent;

/**
 * The Google native ad's listener: reports a failed request and a click, and posts AdClickEvent
 * on a click for the screens that count ad clicks.
 */
public class NativeAdListener extends AdListener {

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("native_google_ad_requestFailure" + errorCode, null);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("native_google_ad_click", null);
        EventBus.getDefault().post(new AdClickEvent());
    }
}
