/*
 * Holds typed references to the three Lottie animation views of the splash layout. The generated
 * implementation looks them up by id and passes them to the protected constructor, and the final
 * fields keep those exact views for the binding's lifetime.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of layout/activity_splash: one field per view id the screen uses.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final LottieAnimationView firstAnimation;
    public final LottieAnimationView secondAnimation;
    public final LottieAnimationView thirdAnimation;

    protected ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView firstAnimation, LottieAnimationView secondAnimation, LottieAnimationView thirdAnimation) {
        super(bindingComponent, root, localFieldCount);
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.thirdAnimation = thirdAnimation;
    }
}
