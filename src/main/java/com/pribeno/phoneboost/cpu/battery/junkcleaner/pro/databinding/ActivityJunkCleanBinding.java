/*
 * Abstract base for the junk cleaning layout: ActivityJunkCleanBindingImpl resolves eight views,
 * and this constructor keeps each in a same-named final field.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of layout/activity_junk_clean: one field per view id the screen uses.
 */
public abstract class ActivityJunkCleanBinding extends ViewDataBinding {
    /**
     * The fields are alphabetical by id; adContainer, junkList, loadingAnimation and the two size
     * TextViews are typed, while the remaining three are plain View.
     */
    public final View actionButton;
    public final FrameLayout adContainer;
    public final View animationView;
    public final RecyclerView junkList;
    public final LottieAnimationView loadingAnimation;
    public final TextView selectedSize;
    public final View titleBar;
    public final TextView totalSize;

    /**
     * The order must match the Impl's lookups; selectedSize and totalSize are both TextView, so
     * swapping them would compile and bind each to the other's field.
     */
    protected ActivityJunkCleanBinding(Object bindingComponent, View root, int localFieldCount, View actionButton, FrameLayout adContainer, View animationView, RecyclerView junkList, LottieAnimationView loadingAnimation, TextView selectedSize, View titleBar, TextView totalSize) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.adContainer = adContainer;
        this.animationView = animationView;
        this.junkList = junkList;
        this.loadingAnimation = loadingAnimation;
        this.selectedSize = selectedSize;
        this.titleBar = titleBar;
        this.totalSize = totalSize;
    }
}
