/*
 * Abstract base for the main screen layout, which exposes only its DrawerLayout.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Binding of layout/activity_main: one field per view id the screen uses.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;

    /**
     * Receives the DrawerLayout that ActivityMainBindingImpl looks up and keeps it in
     * drawerLayout.
     */
    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
    }
}
