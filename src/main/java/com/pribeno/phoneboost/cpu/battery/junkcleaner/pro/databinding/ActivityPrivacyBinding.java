/*
 * Abstract base for the privacy screen layout: a container, an ImageView icon and a title view.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_privacy: one field per view id the screen uses.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    public final View container;
    public final ImageView iconView;
    public final View titleView;

    /**
     * The parameters follow field order; container and titleView are both View, so swapping them
     * would still compile.
     */
    protected ActivityPrivacyBinding(Object bindingComponent, View root, int localFieldCount, View container, ImageView iconView, View titleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
