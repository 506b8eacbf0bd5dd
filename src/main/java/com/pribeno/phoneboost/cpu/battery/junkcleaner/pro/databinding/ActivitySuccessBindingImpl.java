/*
 * Builds the success binding by looking up all fifteen view ids in the inflated root and handing
 * them positionally to the abstract binding.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;

/**
 * Finds the views of layout/activity_success in its inflated root.
 */
public class ActivitySuccessBindingImpl extends ActivitySuccessBinding {
    public ActivitySuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed variables. Each findViewById result is assigned to its
        // parameter's type through generic inference, so an id whose view has a different class
        // fails with ClassCastException here, at construction. The order must match the superclass
        // signature one to one.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.firstAction),
                root.findViewById(R.id.firstActionBadge),
                root.findViewById(R.id.firstActionIcon),
                root.findViewById(R.id.firstActionTitle),
                root.findViewById(R.id.resultImage),
                root.findViewById(R.id.resultText),
                root.findViewById(R.id.secondAction),
                root.findViewById(R.id.secondActionBadge),
                root.findViewById(R.id.secondActionIcon),
                root.findViewById(R.id.secondActionTitle),
                root.findViewById(R.id.thirdAction),
                root.findViewById(R.id.thirdActionBadge),
                root.findViewById(R.id.thirdActionIcon),
                root.findViewById(R.id.thirdActionTitle),
                root.findViewById(R.id.titleBar));
    }
}
