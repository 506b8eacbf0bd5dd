package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_battery: one field per view id the screen uses.
 */
public abstract class ActivityBatteryBinding extends ViewDataBinding {
    public final View animationView;

    protected ActivityBatteryBinding(Object bindingComponent, View root, int localFieldCount, View animationView) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
    }
}
