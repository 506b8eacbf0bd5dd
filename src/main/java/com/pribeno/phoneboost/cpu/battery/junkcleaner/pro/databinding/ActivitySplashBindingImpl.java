/*
 * Builds the splash binding by looking up each animation view by id in the inflated root and
 * passing them, in constructor order, to the abstract binding.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;

/**
 * Finds the views of layout/activity_splash in its inflated root.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 0 is the local field count: this binding observes no variables. An id missing from
        // the layout leaves the matching field null.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.firstAnimation),
                root.findViewById(R.id.secondAnimation),
                root.findViewById(R.id.thirdAnimation));
    }
}
