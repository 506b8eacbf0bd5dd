/*
 * Builds the CPU screen binding from the layout root with one id lookup.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;

/**
 * Finds the views of layout/activity_c_p_u in its inflated root.
 */
public class ActivityCPUBindingImpl extends ActivityCPUBinding {
    public ActivityCPUBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed local fields; a missing id leaves animationView null.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.animationView));
    }
}
