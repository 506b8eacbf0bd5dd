/*
 * Builds the web binding by finding the container, divider and WebView by id in the inflated root
 * and passing them in constructor order.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;

/**
 * Finds the views of layout/activity_web in its inflated root.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {
    public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed variables. The container lookup is inferred as ViewGroup, so
        // that id must belong to a ViewGroup.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.container),
                root.findViewById(R.id.divider),
                root.findViewById(R.id.webView));
    }
}
