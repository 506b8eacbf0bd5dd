/*
 * Records when a CPU cool-down was run and hands off at once to AnimationActivity with fromWho 7,
 * finishing itself. Only init does work, and the binding casts are unused. onADClickEvent counts
 * AdClickEvent posts received on the main thread.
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
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityCPUBinding;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.AdClickEvent;

public class CPUActivity extends BaseActivity {

  public static final int DEFAULT_SOURCE = 0 ;
  public int adClickCount = 0;

  @Override
  public int getLayoutId(){
    return R.layout.activity_c_p_u;
  }

  @Override
  public void setupViews(ViewDataBinding binding){
    ActivityCPUBinding activityCPUBinding  = (ActivityCPUBinding) binding;
  }

  @Override
  public void setupListeners(ViewDataBinding binding){
    ActivityCPUBinding activityCPUBinding  = (ActivityCPUBinding) binding;

  }

  @Override
  public void setupData(ViewDataBinding binding){
    ActivityCPUBinding activityCPUBinding  = (ActivityCPUBinding) binding;

  }

  @Override
  public void init(){

    FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("cpu_coolDown", null);
    AppPrefs prefs = AppPrefs.getInstance(CPUActivity.this);
    Calendar calendar = Calendar.getInstance() ;
    long timeStamp = calendar.getTimeInMillis() ;
    // Epoch milliseconds from Calendar.getInstance are stored under CpuTimeStamp.
    prefs.editor.putLong("CpuTimeStamp", timeStamp);
    prefs.editor.apply();

    Intent intent = new Intent(CPUActivity.this, AnimationActivity.class);
    // 7 picks the four-view anim_cpu_7s sequence and is forwarded to SuccessActivity.
    intent.putExtra("fromWho", DEFAULT_SOURCE+7);
    startActivity(intent);
    // Calling finish right after startActivity keeps this screen off the back stack.
    finish();

  }


  /**
   * The counter is never reset, so the ViewHider is posted 850 ms after exactly the eighth click
   * and never again.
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
