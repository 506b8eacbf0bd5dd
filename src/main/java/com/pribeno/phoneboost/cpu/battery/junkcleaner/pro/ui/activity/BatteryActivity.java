/*
 * Records the time of a battery optimization and forwards at once to AnimationActivity with
 * fromWho 6, finishing itself so only the animation remains. The layout bindings are cast but not
 * used, and init does all the work. The ad-click handler counts AdClickEvent posts.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity;

import app.ui.listeners.ViewHider;

import android.content.Intent;
import android.os.Handler;

import androidx.databinding.ViewDataBinding;

import utils.AppPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.BaseActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityBatteryBinding;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.AdClickEvent;

public class BatteryActivity  extends BaseActivity {

  public static final int DEFAULT_SOURCE = 0 ;
  public int adClickCount = 0;

  @Override
  public int getLayoutId(){
    return R.layout.activity_battery;
  }

  @Override
  public void setupViews(ViewDataBinding binding){
    ActivityBatteryBinding activityBatteryBinding  = (ActivityBatteryBinding) binding;

  }

  @Override
  public void setupListeners(ViewDataBinding binding){
    ActivityBatteryBinding activityBatteryBinding  = (ActivityBatteryBinding) binding;

  }

  @Override
  public void setupData(ViewDataBinding binding){
    ActivityBatteryBinding activityBatteryBinding  = (ActivityBatteryBinding) binding;

  }

  @Override
  public void init(){
    FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("battery_optimize", null);
    AppPrefs prefs = AppPrefs.getInstance(this);
    Calendar calendar = Calendar.getInstance() ;
    long timeStamp = calendar.getTimeInMillis() ;
    // The current time in epoch milliseconds is stored under BatteryTimeStamp, and apply commits
    // the edit.
    prefs.editor.putLong("BatteryTimeStamp", timeStamp);
    prefs.editor.apply();

    Intent intent = new Intent(this, AnimationActivity.class);
    // 6 selects the anim_battery_7s sequence in AnimationActivity and is passed on to
    // SuccessActivity.
    intent.putExtra("fromWho", DEFAULT_SOURCE+6);
    startActivity(intent);
    finish();

  }


  /**
   * Counts every AdClickEvent on the main thread. Only the eighth click posts a ViewHider after
   * 850 ms; later clicks do nothing because the count moves past 8 and is never reset.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onADClickEvent(AdClickEvent event) {
    adClickCount++ ;
    if(adClickCount == 8) {
      new Handler().postDelayed(new ViewHider(this),850);

    }

  }

  @Override
  public void pauseWork(){

  }

  @Override
  public void resumeWork(){

  }

  @Override
  public void stopWork(){

  }

  @Override
  public void releaseResources(){

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();

  }

  @Override
  public void onResume() {
    super.onResume();

  }
}
