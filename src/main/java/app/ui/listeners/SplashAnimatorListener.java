/*
 * When the animation it is attached to ends, hands control to SplashActivity.openNextScreen, so
 * the next screen opens only after the animation has finished.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.SplashActivity;

public class SplashAnimatorListener extends AnimatorListenerAdapter {
    public final SplashActivity activity;
    public SplashAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.openNextScreen();
    }
}
