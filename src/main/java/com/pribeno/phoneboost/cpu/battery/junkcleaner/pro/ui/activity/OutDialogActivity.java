/*
 * Notification-style activity anchored to the top centre of the screen that offers to open a
 * feature. It reads fromWho (default 9) and otherType (default -1) from the intent, logs an
 * analytics event, and then picks the icon, title and description by fromWho. When otherType is
 * 111, 222 or 333, those choices are overridden. Tapping the content passes both codes to
 * SplashLaunchListener, tapping the background frame goes to FinishClickListener, and the back key
 * is not handled.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity;

import app.ui.listeners.FinishClickListener;
import app.ui.listeners.SplashLaunchListener;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;

public class OutDialogActivity extends AppCompatActivity {
    public static final int ZERO_VALUE = 0;
    public LinearLayout contentLayout;
    public FrameLayout backgroundFrame;
    public ImageView iconImage;
    public TextView titleText, descriptionText;

    @Override
    public void onAttachedToWindow() {
        // Runs once the window is attached, so the decor view's layout params can be edited and
        // reapplied through updateViewLayout to pin the window top-centre with zero offsets.
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        layoutParams.x = ZERO_VALUE;
        layoutParams.y = ZERO_VALUE;
        getWindowManager().updateViewLayout(decorView, layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427362);
        // get the data from intent
        int fromID = getIntent().getIntExtra("fromWho", 9);
        int otherID = getIntent().getIntExtra("otherType", -1);
        // GA事件
        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_act", null);
        // init
        contentLayout = (LinearLayout) findViewById(R.id.notification_dialog_root_client_content_lyt);
        backgroundFrame = (FrameLayout) findViewById(2131230941);
        iconImage = (ImageView) findViewById(2131230972);
        titleText = (TextView) findViewById(2131231396);
        descriptionText = (TextView) findViewById(2131231395);
        // set the click listeners
        contentLayout.setOnClickListener(new SplashLaunchListener(this, fromID, otherID));
        backgroundFrame.setOnClickListener(new FinishClickListener(this));
        // change the views appearance
        if (fromID == 10) {
            iconImage.setImageResource(2131492896);
            titleText.setText(getResources().getString(2131624011));
            descriptionText.setText(getResources().getString(2131624010));
        } else if (fromID == 9) {
            iconImage.setImageResource(2131492897);
            titleText.setText(getResources().getString(2131624020));
            descriptionText.setText(getResources().getString(2131624019));
        } else if (fromID == 12) {
            iconImage.setImageResource(2131492898);
            titleText.setText(getResources().getString(2131624025));
            descriptionText.setText(getResources().getString(2131624024));
        } else if (fromID == 11) {
            iconImage.setImageResource(2131492893);
            titleText.setText(getResources().getString(2131624009));
            descriptionText.setText(getResources().getString(2131624008));
        }
        // Checked after fromID so it takes precedence: fromWho 10 with otherType 222 shows the 222
        // content.
        if (otherID == 111) {
            iconImage.setImageResource(2131492895);
            titleText.setText(getResources().getString(2131624041));
            descriptionText.setText(getResources().getString(2131624040));
        } else if (otherID == 222) {
            iconImage.setImageResource(2131492894);
            titleText.setText(getResources().getString(2131624017));
            descriptionText.setText(getResources().getString(2131624016));
        } else if (otherID == 333) {
            iconImage.setImageResource(2131492899);
            titleText.setText(getResources().getString(2131624233));
            descriptionText.setText(getResources().getString(2131624232));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the back press from reaching the default
            // handling, so it does not close the dialog.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
