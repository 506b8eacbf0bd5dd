/*
 * Abstract base for the animation screen layout: it keeps the seven Lottie views that
 * ActivityAnimationBindingImpl finds by id, one per final field.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of layout/activity_animation: one field per view id the screen uses.
 */
public abstract class ActivityAnimationBinding extends ViewDataBinding {
    /**
     * The views are numbered one to seven by id; each is set once in the constructor and is null
     * if the root lacks that id.
     */
    public final LottieAnimationView animationView1;
    public final LottieAnimationView animationView2;
    public final LottieAnimationView animationView3;
    public final LottieAnimationView animationView4;
    public final LottieAnimationView animationView5;
    public final LottieAnimationView animationView6;
    public final LottieAnimationView animationView7;

    /**
     * All seven parameters share one type, so the compiler cannot catch a reordered argument; keep
     * this order in step with the Impl's lookups.
     */
    protected ActivityAnimationBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView1, LottieAnimationView animationView2, LottieAnimationView animationView3, LottieAnimationView animationView4, LottieAnimationView animationView5, LottieAnimationView animationView6, LottieAnimationView animationView7) {
        super(bindingComponent, root, localFieldCount);
        this.animationView1 = animationView1;
        this.animationView2 = animationView2;
        this.animationView3 = animationView3;
        this.animationView4 = animationView4;
        this.animationView5 = animationView5;
        this.animationView6 = animationView6;
        this.animationView7 = animationView7;
    }
}
