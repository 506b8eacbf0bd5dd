/*
 * Holds typed references to the success layout's views: a title bar, the result image and text,
 * and three suggestion slots. Code that fills the success screen reaches each slot's views through
 * these fields by position.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_success: one field per view id the screen uses.
 */
public abstract class ActivitySuccessBinding extends ViewDataBinding {
    /**
     * Each slot (first, second, third) has four parts: a container view, a badge view, an icon and
     * a title. The container is typed as plain View, so only View methods are available on it
     * without a cast.
     */
    public final View firstAction;
    public final View firstActionBadge;
    public final ImageView firstActionIcon;
    public final TextView firstActionTitle;
    /**
     * The result image and text are the only views outside the titleBar and the three slots.
     */
    public final ImageView resultImage;
    public final TextView resultText;
    public final View secondAction;
    public final View secondActionBadge;
    public final ImageView secondActionIcon;
    public final TextView secondActionTitle;
    public final View thirdAction;
    public final View thirdActionBadge;
    public final ImageView thirdActionIcon;
    public final TextView thirdActionTitle;
    public final View titleBar;

    /**
     * The parameters follow the field order exactly, and the implementation passes its lookups by
     * position. Reordering them here without doing the same there would silently swap views of the
     * same type, such as two ImageViews, or fail to compile where the types differ.
     */
    protected ActivitySuccessBinding(Object bindingComponent, View root, int localFieldCount, View firstAction, View firstActionBadge, ImageView firstActionIcon, TextView firstActionTitle, ImageView resultImage, TextView resultText, View secondAction, View secondActionBadge, ImageView secondActionIcon, TextView secondActionTitle, View thirdAction, View thirdActionBadge, ImageView thirdActionIcon, TextView thirdActionTitle, View titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.firstAction = firstAction;
        this.firstActionBadge = firstActionBadge;
        this.firstActionIcon = firstActionIcon;
        this.firstActionTitle = firstActionTitle;
        this.resultImage = resultImage;
        this.resultText = resultText;
        this.secondAction = secondAction;
        this.secondActionBadge = secondActionBadge;
        this.secondActionIcon = secondActionIcon;
        this.secondActionTitle = secondActionTitle;
        this.thirdAction = thirdAction;
        this.thirdActionBadge = thirdActionBadge;
        this.thirdActionIcon = thirdActionIcon;
        this.thirdActionTitle = thirdActionTitle;
        this.titleBar = titleBar;
    }
}
