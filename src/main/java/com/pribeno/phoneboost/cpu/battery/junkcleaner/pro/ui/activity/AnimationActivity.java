/*
 * Plays a timed animation for the action that launched it, then hands off to SuccessActivity. The
 * integer extra fromWho, read in setupViews, picks both the asset folders and the delay: codes 4
 * to 7 play 7000 ms sequences, and codes 0 to 3 share a 3500 ms one. setupData also starts an
 * interstitial or full-screen video ad load chosen by AdConfig.getAdType. playAnimations then
 * posts a RunnableTask to the main looper after the delay. launchSuccessActivity copies the extras
 * that SuccessActivity needs for the given code from the stored launch intent.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import app.callbacks.RunnableTask;
import app.ui.listeners.AnimationBannerAdListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.BaseActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityAnimationBinding;

import config.AdConfig;

public class AnimationActivity extends BaseActivity {
    public static final int DEFAULT_SOURCE = 0;
    /**
     * Source code of the launching screen. It holds 4 until setupViews replaces it with the
     * fromWho extra, and only 0 through 7 select an animation or a follow-up screen.
     */
    public int fromWho = DEFAULT_SOURCE + 4;
    public InterstitialAd interstitialAd;
    /**
     * Launch intent kept as a field so launchSuccessActivity can later read its memory and temp
     * extras.
     */
    public Intent intent;
    /**
     * Set only when the Pangle load callback succeeds; it stays null if the load fails or was
     * never started.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation;
    }

    @Override
    public void setupViews(ViewDataBinding binding) {
        ActivityAnimationBinding activityAnimationBinding = (ActivityAnimationBinding) binding;

        intent = getIntent();
        // A missing extra falls back to 4, the same value as the field's initializer, so a bare
        // launch plays the anim_clean_7s sequence. setupData reads fromWho, so it depends on this
        // line having run first.
        fromWho = intent.getIntExtra("fromWho", 4);

    }

    @Override
    public void setupListeners(ViewDataBinding binding) {
        ActivityAnimationBinding activityAnimationBinding = (ActivityAnimationBinding) binding;

    }

    @Override
    public void setupData(ViewDataBinding binding) {
        ActivityAnimationBinding activityAnimationBinding = (ActivityAnimationBinding) binding;

        // Types 1 and 3 load the Google interstitial, type 2 loads the Pangle full-screen video,
        // and any other value requests no ad. The animation below plays whichever branch ran.
        switch (AdConfig.getAdType()){
            case 1:{
                // falls through to the Google interstitial
            }
            case 3:{
                FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("cp_google_ad_request", null);
                interstitialAd = new InterstitialAd(AnimationActivity.this);
                interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
                interstitialAd.setImmersiveMode(true);
                interstitialAd.loadAd(new AdRequest.Builder().build());
                interstitialAd.setAdListener(new AnimationBannerAdListener(this));
                break;
            }
            case 2:{
                loadFullScreenVideoAd();
                //pangle
            }



        }

        Intent intent = new Intent(AnimationActivity.this, SuccessActivity.class);
        intent.putExtra("fromWho", fromWho);


        // Each code from 4 to 7 has its own asset family. For example, BatteryActivity sends 6 and
        // gets five anim_battery_7s views, and CPUActivity sends 7 and gets four anim_cpu_7s
        // views.
        if (fromWho == DEFAULT_SOURCE + 4 || fromWho == DEFAULT_SOURCE + 5 || fromWho == DEFAULT_SOURCE + 6 || fromWho == DEFAULT_SOURCE + 7) {

            if (fromWho == DEFAULT_SOURCE + 4) {
                // Folders are listed from the highest number down, so animationView1 gets folder 4
                // and animationView4 gets folder 1. Each image path must pair with the json path
                // at the same index.
                String[] imagePaths = new String[]{"anim_clean_7s/4/images", "anim_clean_7s/3/images", "anim_clean_7s/2/images", "anim_clean_7s/1/images"};
                String[] jsonPaths = new String[]{"anim_clean_7s/4/data.json", "anim_clean_7s/3/data.json", "anim_clean_7s/2/data.json", "anim_clean_7s/1/data.json"};
                int duration = 7000;
                playAnimations(activityAnimationBinding, imagePaths, jsonPaths, duration);
            }
            if (fromWho == DEFAULT_SOURCE + 5) {
                String[] imagePaths = new String[]{"anim_boost_7s/7/images", "anim_boost_7s/6/images", "anim_boost_7s/5/images", "anim_boost_7s/4/images", "anim_boost_7s/3/images", "anim_boost_7s/2/images", "anim_boost_7s/1/images"};
                String[] jsonPaths = new String[]{"anim_boost_7s/7/data.json", "anim_boost_7s/6/data.json", "anim_boost_7s/5/data.json", "anim_boost_7s/4/data.json", "anim_boost_7s/3/data.json", "anim_boost_7s/2/data.json", "anim_boost_7s/1/data.json"};
                int duration = 7000;
                playAnimations(activityAnimationBinding, imagePaths, jsonPaths, duration);
            }
            if (fromWho == DEFAULT_SOURCE + 6) {
                String[] imagePaths = new String[]{"anim_battery_7s/5/images", "anim_battery_7s/4/images", "anim_battery_7s/3/images", "anim_battery_7s/2/images", "anim_battery_7s/1/images"};
                String[] jsonPaths = new String[]{"anim_battery_7s/5/data.json", "anim_battery_7s/4/data.json", "anim_battery_7s/3/data.json", "anim_battery_7s/2/data.json", "anim_battery_7s/1/data.json"};
                int duration = 7000;
                playAnimations(activityAnimationBinding, imagePaths, jsonPaths, duration);
            }
            if (fromWho == DEFAULT_SOURCE + 7) {
                String[] imagePaths = new String[]{"anim_cpu_7s/4/images", "anim_cpu_7s/3/images", "anim_cpu_7s/2/images", "anim_cpu_7s/1/images"};
                String[] jsonPaths = new String[]{"anim_cpu_7s/4/data.json", "anim_cpu_7s/3/data.json", "anim_cpu_7s/2/data.json", "anim_cpu_7s/1/data.json"};
                int duration = 7000;
                playAnimations(activityAnimationBinding, imagePaths, jsonPaths, duration);
            }

        } else if (fromWho == DEFAULT_SOURCE + 0 || fromWho == DEFAULT_SOURCE + 1 || fromWho == DEFAULT_SOURCE + 2 || fromWho == DEFAULT_SOURCE + 3) {

            // Codes 0 to 3 share one three-layer sequence, filling animationView1 to
            // animationView3 only.
            String[] imagePaths = new String[]{"anim_complete_35s/3/images", "anim_complete_35s/2/images", "anim_complete_35s/1/images"};
            String[] jsonPaths = new String[]{"anim_complete_35s/3/data.json", "anim_complete_35s/2/data.json", "anim_complete_35s/1/data.json"};
            intent.putExtra("fromWho", fromWho);
            // Half the delay of the 7000 ms sequences before the RunnableTask is posted.
            int duration = 3500;
            playAnimations(activityAnimationBinding, imagePaths, jsonPaths, duration);
        }

    }

    @Override
    public void init() {
        // A translucent status bar plus a hidden action bar lets the animation reach the top edge
        // of the screen.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getSupportActionBar().hide();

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

    @Override
    public void releaseResources() {

    }


    /**
     * Starts SuccessActivity with fromWho and the extras that code needs, then finishes this
     * activity so it is not left on the back stack. A code outside 0 to 7 matches neither branch,
     * so nothing is started and this activity stays open.
     */
    public final void launchSuccessActivity() {

        // This local intent shadows the field. Below, this.intent means the launch intent and
        // plain intent means the outgoing one.
        Intent intent = new Intent(AnimationActivity.this, SuccessActivity.class);
        intent.putExtra("fromWho", fromWho);


        if (fromWho == DEFAULT_SOURCE + 4 || fromWho == DEFAULT_SOURCE + 5 || fromWho == DEFAULT_SOURCE + 6 || fromWho == DEFAULT_SOURCE + 7) {
            if (fromWho == DEFAULT_SOURCE + 4) {
                // Forwards the memory string unchanged; if the launch intent had none, null is
                // put.
                String data = this.intent.getStringExtra("memory");
                intent.putExtra("memory", data);
                startActivity(intent);
                finish();
            }
            if (fromWho == DEFAULT_SOURCE + 5) {
                startActivity(intent);
                finish();
            }
            if (fromWho == DEFAULT_SOURCE + 6) {
                startActivity(intent);
                finish();
            }
            if (fromWho == DEFAULT_SOURCE + 7) {
                startActivity(intent);
                finish();
            }


        } else if (fromWho == DEFAULT_SOURCE + 0 || fromWho == DEFAULT_SOURCE + 1 || fromWho == DEFAULT_SOURCE + 2 || fromWho == DEFAULT_SOURCE + 3) {
            // Within 0 to 3, only 0 forwards memory and only 3 forwards temp; 1 and 2 pass just
            // fromWho.
            if (fromWho == 0) {
                String data = this.intent.getStringExtra("memory");
                intent.putExtra("memory", data);

            } else if (fromWho == 3) {
                // A missing temp extra becomes 0 before being forwarded.
                int TempToDisplay = this.intent.getIntExtra("temp", 0);
                intent.putExtra("temp", TempToDisplay);

            }
            startActivity(intent);
            finish();
        }


    }

    /**
     * Binds array index i to animationView i+1, filling up to seven views. A slot is set only when
     * both arrays reach that length, so with four paths, views 5 to 7 are left as the layout made
     * them. After loading, one RunnableTask is posted after duration milliseconds, however many
     * views were filled.
     */
    public final void playAnimations(ActivityAnimationBinding binding, String[] imagePaths, String[] jsonPaths, int duration) {

        if (imagePaths.length >= 1 && jsonPaths.length >= 1) {
            binding.animationView1.setImageAssetsFolder(imagePaths[0]);
            binding.animationView1.setAnimation(jsonPaths[0]);
            binding.animationView1.playAnimation();
        }
        if (imagePaths.length >= 2 && jsonPaths.length >= 2) {
            binding.animationView2.setImageAssetsFolder(imagePaths[1]);
            binding.animationView2.setAnimation(jsonPaths[1]);
            binding.animationView2.playAnimation();
        }
        if (imagePaths.length >= 3 && jsonPaths.length >= 3) {
            binding.animationView3.setImageAssetsFolder(imagePaths[2]);
            binding.animationView3.setAnimation(jsonPaths[2]);
            binding.animationView3.playAnimation();
        }
        if (imagePaths.length >= 4 && jsonPaths.length >= 4) {
            binding.animationView4.setImageAssetsFolder(imagePaths[3]);
            binding.animationView4.setAnimation(jsonPaths[3]);
            binding.animationView4.playAnimation();
        }
        if (imagePaths.length >= 5 && jsonPaths.length >= 5) {
            binding.animationView5.setImageAssetsFolder(imagePaths[4]);
            binding.animationView5.setAnimation(jsonPaths[4]);
            binding.animationView5.playAnimation();
        }
        if (imagePaths.length >= 6 && jsonPaths.length >= 6) {
            binding.animationView6.setImageAssetsFolder(imagePaths[5]);
            binding.animationView6.setAnimation(jsonPaths[5]);
            binding.animationView6.playAnimation();
        }
        if (imagePaths.length >= 7 && jsonPaths.length >= 7) {
            binding.animationView7.setImageAssetsFolder(imagePaths[6]);
            binding.animationView7.setAnimation(jsonPaths[6]);
            binding.animationView7.playAnimation();
        }

        // The handler is tied to the main looper explicitly, so the task runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(AnimationActivity.this), duration);
    }


    /**
     * Returning false for back without calling super skips the superclass's back handling, so the
     * back key does not end the animation. Other keys go through normally.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }


    /**
     * Requests a vertical, non-express full-screen video sized to the screen in pixels and stores
     * the loaded ad in fullScreenVideoAd. Each request, failure and success is logged to Firebase
     * Analytics.
     */
    public final void loadFullScreenVideoAd() {
        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("cp_csj_ad_request", null);

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AnimationActivity.this);
        int width = AnimationActivity.this.getResources().getDisplayMetrics().widthPixels;
        int height = AnimationActivity.this.getResources().getDisplayMetrics().heightPixels;
        mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_CODE_ID")
                .isExpressAd(false) //广告期望模板渲染的效果
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)  //设置广告的大小,px为单位
                .setOrientation(TTAdConstant.VERTICAL)
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error code is appended to the event name, so code 5 logs
                // cp_csj_ad_requestFailure5 as its own event.
                FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("cp_csj_ad_requestFailure" + code, null);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("cp_csj_ad_requestSuccess", null);
                // The ad is only stored here; the cached callback below does nothing.
                fullScreenVideoAd = ad;

            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

}
