/*
 * Shows the web page named by the "url" extra, titling it with one of two strings depending on
 * whether the URL ends in "Term_of_Service.html". The base lifecycle hooks drive the WebView:
 * pauseWork and resumeWork pause and resume it with its timers, and releaseResources detaches and
 * destroys it. The back key first steps back through the page history and only then falls through
 * to the default handling.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity;

import app.ui.listeners.NavigationClickListener;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import utils.ScreenUtils;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.BaseActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityWebBinding;

public class WebActivity extends BaseActivity {
    public String url;

    @Override
    public void initBinding(ViewDataBinding binding) {
        ActivityWebBinding activityWebBinding = (ActivityWebBinding) binding;
        // The extra must be present, because setupViews calls url.endsWith.
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void setupListeners(ViewDataBinding binding) {
        ActivityWebBinding activityWebBinding = (ActivityWebBinding) binding;
    }

    @Override
    public void setupViews(ViewDataBinding binding) {
        ActivityWebBinding activityWebBinding = (ActivityWebBinding) binding;
        if (url.endsWith("Term_of_Service.html")) {
            setupTitleBar(activityWebBinding, getString(2131623974));
        } else {
            setupTitleBar(activityWebBinding, getString(2131623970));
        }
        activityWebBinding.webView.loadUrl(url);
    }

    @Override
    public void releaseResources() {
        ((ActivityWebBinding) binding).container.removeView(((ActivityWebBinding) binding).webView);
        ((ActivityWebBinding) binding).webView.destroy();
    }

    @Override
    public void pauseWork() {
        ((ActivityWebBinding) binding).webView.onPause();
        ((ActivityWebBinding) binding).webView.pauseTimers();
    }

    @Override
    public void resumeWork() {
        ((ActivityWebBinding) binding).webView.onResume();
        ((ActivityWebBinding) binding).webView.resumeTimers();
    }

    @Override
    public void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getSupportActionBar().hide();
    }

    @Override
    public int getLayoutId() {
        return 2131427366;
    }

    public final void setupTitleBar(ActivityWebBinding activityWebBinding, String title) {
        // Here the view named divider acts as the title bar. It is offset by the status bar
        // height, as in SuccessActivity, and its clicks go to NavigationClickListener.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activityWebBinding.divider.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this);
        activityWebBinding.divider.setLayoutParams(layoutParams);
        View titleBar = activityWebBinding.divider;
        TextView titleView = titleBar.findViewById(R.id.title);
        titleView.setText(title);
        titleBar.setOnClickListener(new NavigationClickListener(this));
    }

    @Override
    public void stopWork() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: after following a link, back returns to the previous page and the key is
        // consumed. With no history, the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && ((ActivityWebBinding) binding).webView.canGoBack()) {
            ((ActivityWebBinding) binding).webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
