/*
 * Holds the web screen's container, divider and WebView. The implementation fills them by id from
 * the inflated layout, and the screen then loads pages into webView.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_web: one field per view id the screen uses.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    public final ViewGroup container;
    public final View divider;
    /**
     * The screen code uses this WebView to load pages such as the privacy page opened from the
     * drawer.
     */
    public final WebView webView;

    protected ActivityWebBinding(Object bindingComponent, View root, int localFieldCount, ViewGroup container, View divider, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.divider = divider;
        this.webView = webView;
    }
}
