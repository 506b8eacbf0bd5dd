/*
 * Shows a full-screen privacy page with a translucent status bar and the action bar hidden.
 * setupListeners wires three views to handlers: the container to ActionClickListener, the icon to
 * PrivacyToggleListener (which also gets the binding), and the title to NavigationClickListener.
 * Each handler receives this activity. The public fields privacyAccepted and prefs are therefore
 * reachable from them. The remaining lifecycle hooks do no work.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.NavigationClickListener;
import app.ui.listeners.PrivacyToggleListener;

import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import utils.AppPrefs;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.BaseActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityPrivacyBinding;

public class PrivacyActivity extends BaseActivity {
    /**
     * Starts as true, and nothing in this class changes it.
     */
    public boolean privacyAccepted = true;
    public AppPrefs prefs;

    @Override
    public void initBinding(ViewDataBinding binding) {
        ActivityPrivacyBinding activityPrivacyBinding = (ActivityPrivacyBinding) binding;
    }

    @Override
    public void setupListeners(ViewDataBinding binding) {
        ActivityPrivacyBinding activityPrivacyBinding = (ActivityPrivacyBinding) binding;
        activityPrivacyBinding.container.setOnClickListener(new ActionClickListener(this));
        activityPrivacyBinding.iconView.setOnClickListener(new PrivacyToggleListener(this, activityPrivacyBinding));
        activityPrivacyBinding.titleView.setOnClickListener(new NavigationClickListener(this));    }

    @Override
    public void setupViews(ViewDataBinding binding) {
        ActivityPrivacyBinding activityPrivacyBinding = (ActivityPrivacyBinding) binding;

    }

    @Override
    public void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getSupportActionBar().hide();
        // prefs holds the AppPrefs instance obtained with this activity as context, and stays null
        // until init has run.
        prefs = AppPrefs.getInstance(this);

    }

    @Override
    public int getLayoutId() {
        return 2131427363;
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void pauseWork() {

    }

    @Override
    public void resumeWork() {

    }

    @Override
    public void stopWork() {

    }

}
