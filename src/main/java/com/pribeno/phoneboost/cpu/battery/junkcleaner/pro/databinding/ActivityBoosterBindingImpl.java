/*
 * Concrete booster binding that looks up every view once, when it is constructed from the inflated
 * root.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;

/**
 * Finds the views of layout/activity_booster in its inflated root.
 */
public class ActivityBoosterBindingImpl extends ActivityBoosterBinding {
    public ActivityBoosterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The four typed lookups are cast to their parameter types, so a view of another class
        // under those ids throws ClassCastException; any missing id just yields a null field.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.actionButton),
                root.findViewById(R.id.adContainer),
                root.findViewById(R.id.animationView),
                root.findViewById(R.id.appList),
                root.findViewById(R.id.boostButton),
                root.findViewById(R.id.loadingAnimation),
                root.findViewById(R.id.navigationButton),
                root.findViewById(R.id.selectedCount),
                root.findViewById(R.id.titleBar));
    }
}
