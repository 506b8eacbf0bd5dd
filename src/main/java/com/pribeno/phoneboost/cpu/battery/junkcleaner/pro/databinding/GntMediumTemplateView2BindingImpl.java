package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/gnt_medium_template_view2; no code reads any of its views.
 */
public class GntMediumTemplateView2BindingImpl extends ViewDataBinding {
    public GntMediumTemplateView2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
