/*
 * Concrete junk cleaning binding that resolves all its views once, at construction.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;

/**
 * Finds the views of layout/activity_junk_clean in its inflated root.
 */
public class ActivityJunkCleanBindingImpl extends ActivityJunkCleanBinding {
    public ActivityJunkCleanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // selectedSize comes before titleBar and totalSize to match the parameter order; typed
        // lookups throw ClassCastException on a wrong view class, missing ids give null, and the 0
        // means no observed fields.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.actionButton),
                root.findViewById(R.id.adContainer),
                root.findViewById(R.id.animationView),
                root.findViewById(R.id.junkList),
                root.findViewById(R.id.loadingAnimation),
                root.findViewById(R.id.selectedSize),
                root.findViewById(R.id.titleBar),
                root.findViewById(R.id.totalSize));
    }
}
