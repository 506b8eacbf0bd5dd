/*
 * Abstract base for the booster screen layout: ActivityBoosterBindingImpl finds nine views by id
 * and hands them to the constructor, which stores each in a final field of the same name.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of layout/activity_booster: one field per view id the screen uses.
 */
public abstract class ActivityBoosterBinding extends ViewDataBinding {
    /**
     * The fields follow alphabetical id order; only adContainer, appList, loadingAnimation and
     * selectedCount have a type narrower than View.
     */
    public final View actionButton;
    public final FrameLayout adContainer;
    public final View animationView;
    public final RecyclerView appList;
    public final View boostButton;
    public final LottieAnimationView loadingAnimation;
    public final View navigationButton;
    public final TextView selectedCount;
    public final View titleBar;

    /**
     * ActivityBoosterBindingImpl relies on this parameter order; the five View parameters would
     * accept each other's views without a compile error.
     */
    protected ActivityBoosterBinding(Object bindingComponent, View root, int localFieldCount, View actionButton, FrameLayout adContainer, View animationView, RecyclerView appList, View boostButton, LottieAnimationView loadingAnimation, View navigationButton, TextView selectedCount, View titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.adContainer = adContainer;
        this.animationView = animationView;
        this.appList = appList;
        this.boostButton = boostButton;
        this.loadingAnimation = loadingAnimation;
        this.navigationButton = navigationButton;
        this.selectedCount = selectedCount;
        this.titleBar = titleBar;
    }
}
