/*
 * Concrete animation binding that finds all seven Lottie views once, at construction.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;

/**
 * Finds the views of layout/activity_animation in its inflated root.
 */
public class ActivityAnimationBindingImpl extends ActivityAnimationBinding {
    public ActivityAnimationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each lookup is cast to LottieAnimationView, so another view class under these ids throws
        // ClassCastException, while a missing id gives null; the 0 is the count of observed local
        // fields.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.animationView1),
                root.findViewById(R.id.animationView2),
                root.findViewById(R.id.animationView3),
                root.findViewById(R.id.animationView4),
                root.findViewById(R.id.animationView5),
                root.findViewById(R.id.animationView6),
                root.findViewById(R.id.animationView7));
    }
}
