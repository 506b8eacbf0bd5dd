/*
 * Builds the main screen binding by finding its drawer layout in the root.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;

/**
 * Finds the views of layout/activity_main in its inflated root.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A view other than a DrawerLayout under this id throws ClassCastException here.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.drawerLayout));
    }
}
