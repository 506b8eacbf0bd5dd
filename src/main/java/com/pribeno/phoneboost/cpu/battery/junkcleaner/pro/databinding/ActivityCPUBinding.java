package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_c_p_u: one field per view id the screen uses.
 */
public abstract class ActivityCPUBinding extends ViewDataBinding {
    public final View animationView;

    protected ActivityCPUBinding(Object bindingComponent, View root, int localFieldCount, View animationView) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
    }
}
