/*
 * Bundles five unrelated Runnable bodies behind one class: the constructor used fixes kind and
 * target, and run() dispatches on kind. Two branches touch UI: one shows an ad or falls through to
 * the success screen, and one hides the junk-clean animation. Another is a long-lived polling loop
 * for NotificationService that blocks and so needs its own thread. The remaining two forward to a
 * library object.
 */
package app.callbacks;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.selection.EventBackstop;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityJunkCleanBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.AnimationActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.JunkCleanActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.services.NotificationService;

import app.ui.listeners.AnimationAdCloseListener;
import app.ui.listeners.AnimationVideoAdListener;

import events.ComponentUpdateEvent;

public final class RunnableTask implements Runnable {
    
    /**
     * Set by the constructor; run() uses it to decide how to cast target.
     */
    public final int kind;
    public final Object target;
    
    public RunnableTask(com.google.firebase.installations.a_2 installations) {
        kind = 1;
        target = installations;
    }
    
    public RunnableTask(EventBackstop eventBackstop) {
        kind = 0;
        target = eventBackstop;
    }
    
    public RunnableTask(AnimationActivity animationActivity) {
        kind = 2;
        target = animationActivity;
    }
    
    public RunnableTask(JunkCleanActivity junkCleanActivity) {
        kind = 3;
        target = junkCleanActivity;
    }
    
    public RunnableTask(NotificationService notificationService) {
        kind = 4;
        target = notificationService;
    }
    
    @Override
    public final void run(){
        switch (kind) {
            // Prefers a loaded interstitial, then a full-screen video ad, and goes straight to the
            // success screen only when neither can be shown. Both ad paths also require
            // MyApplication.activityCount to be above zero.
            case 2:
                AnimationActivity a = (AnimationActivity) target;
                InterstitialAd interstitialAd = a.interstitialAd;
                if (interstitialAd != null && interstitialAd.isLoaded() && MyApplication.activityCount > 0) {
                    // The listener is attached before show() so that closing the ad reaches the
                    // activity.
                    interstitialAd.setAdListener(new AnimationAdCloseListener(a));
                    interstitialAd.show();
                    FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("cp_google_ad_show0", null);
                } else {
                    TTFullScreenVideoAd fullScreenVideoAd = a.fullScreenVideoAd;
                    if (fullScreenVideoAd != null && MyApplication.activityCount > 0) {
                        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new AnimationVideoAdListener(a));
                        fullScreenVideoAd.showFullScreenVideoAd(a);
                    } else {
                        a.launchSuccessActivity();
                    }
                }
                return;
            case 3:
                JunkCleanActivity junkCleanActivity = (JunkCleanActivity) target;
                ((ActivityJunkCleanBinding) junkCleanActivity.binding).animationView.setVisibility(View.INVISIBLE);
                return;
            case 4:
                NotificationService notificationService = (NotificationService) target;
                // Polls every three seconds until onDestroy sets destroyed. The loop blocks its
                // thread, which is why NotificationService.onCreate starts it on a new Thread.
                while (!notificationService.destroyed){
                    try {
                        Thread.currentThread().sleep(1000*3);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Re-checks after the sleep so that a service destroyed during the wait
                    // neither rebuilds its notification nor sends to its handler.
                    if (notificationService.destroyed) {
                        return;
                    }
                    // isInvalid recomputes each feature's two-hour staleness, and comparing it
                    // with the flag stored at the last build detects a change. Example: junk was
                    // fresh (junkVisible false) and its timestamp has just passed two hours, so
                    // isInvalid returns true and the notification is rebuilt.
                    boolean b = notificationService.isInvalid("JunkTimeStamp") != notificationService.junkVisible || notificationService.isInvalid("BoosterTimeStamp") != notificationService.boosterVisible || notificationService.isInvalid("BatteryTimeStamp") != notificationService.batteryVisible || notificationService.isInvalid("CpuTimeStamp") != notificationService.cpuVisible;
                    if (b){
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ComponentUpdateEvent());
                        // Rebuilding also refreshes the four stored flags, so the same change is
                        // not detected again on the next pass.
                        notificationService.startForegroundNotification();
                    }
                    // Every pass, whether or not anything changed, asks the service's handler to
                    // run its what == 1 alive and battery checks.
                    Message message = new Message();
                    message.what = 1;
                    notificationService.handler.sendMessage(message);
                }
                return;
            // Forwards to b(false) on the target.
            case 1:
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) target;
                installations.b(false);
                return;
            // Triggers the backstop's long-press handling.
            case 0:
                ((EventBackstop) target).onLongPress();
        }
    }
}
