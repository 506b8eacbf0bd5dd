/*
 * Runs the launch screen. init registers on the default EventBus, hides the action bar and reads a
 * first-launch flag from AppPrefs, storing the open time when the flag is 0. initBinding starts
 * app initialization on a background thread. setupViews starts NotificationService and then either
 * moves on at once for notification launches or plays three animations, the first of which carries
 * a SplashAnimatorListener. openNextScreen goes to PrivacyActivity on a first launch and otherwise
 * to MainActivity, logging Firebase Analytics events for notification clicks from the intent
 * extras and forwarding some fromWho values.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity;

import app.ui.listeners.SplashAnimatorListener;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import utils.AppPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.BaseActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivitySplashBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.services.NotificationService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import startup.AppInitTask;

import callbacks.BoosterCallback;

import events.OpenAdEvent;

public class SplashActivity extends BaseActivity {

    /**
     * Holds the "firstLunch" preference, read in init. The default 0 is taken as a first launch,
     * and openNextScreen then routes to PrivacyActivity.
     */
    public int firstLaunchFlag;

    /**
     * openNextScreen acts only while this equals "0", ignoring case. It starts as "0", and no code
     * in this class changes it.
     */
    public String launchState = "0";
    public AppPrefs prefs;

    @Override
    public void initBinding(ViewDataBinding binding) {
        ActivitySplashBinding activitySplashBinding = (ActivitySplashBinding) binding;
        MyApplication application = (MyApplication) getApplication();
        // AppInitTask gets the application and a BoosterCallback built on it, and runs on its own
        // thread that is never joined, so the splash flow does not wait for it.
        BoosterCallback appInitCallback = new BoosterCallback(
                application
        );
        AppInitTask appInitTask = new AppInitTask(
                application,
                appInitCallback
        );
        new Thread(appInitTask).start();
    }

    @Override
    public void setupListeners(ViewDataBinding binding) {
        ActivitySplashBinding activitySplashBinding = (ActivitySplashBinding) binding;
        activitySplashBinding.firstAnimation.addAnimatorListener(new SplashAnimatorListener(this));
    }

    @Override
    public void setupViews(ViewDataBinding binding) {
        ActivitySplashBinding activitySplashBinding = (ActivitySplashBinding) binding;
        Intent service = new Intent(this, NotificationService.class);
        // From Android 8.0 (API 26) on, the service is started with startForegroundService, after
        // which the platform expects the service to call startForeground within a short time.
        // Older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }
        // Any fromWho above 0 takes this path. The default -1 (no extra) and 0 play the
        // animations. The direct call relies on firstLaunchFlag having already been read in init.
        if (getIntent().getIntExtra("fromWho", -1) > 0) {// 意味着从通知栏进入，不需要显示动画
            openNextScreen();
        } else {
            // Each animation loads its own asset folder, and all three start together. Only
            // firstAnimation got a listener in setupListeners; the other two have none.
            activitySplashBinding.firstAnimation.setImageAssetsFolder("anim_start_3s/1/images");
            activitySplashBinding.firstAnimation.setAnimation("anim_start_3s/1/data.json");
            activitySplashBinding.firstAnimation.playAnimation();

            activitySplashBinding.secondAnimation.setImageAssetsFolder("anim_start_3s/2/images");
            activitySplashBinding.secondAnimation.setAnimation("anim_start_3s/2/data.json");
            activitySplashBinding.secondAnimation.playAnimation();

            activitySplashBinding.thirdAnimation.setImageAssetsFolder("anim_start_3s/3/images");
            activitySplashBinding.thirdAnimation.setAnimation("anim_start_3s/3/data.json");
            activitySplashBinding.thirdAnimation.playAnimation();
        }
    }

    @Override
    public void init() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this); // 注册事件总线
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 配置窗口样式
        getSupportActionBar().hide(); // 隐藏app自带的actionBar
        prefs = AppPrefs.getInstance(this);// 存储工具
        firstLaunchFlag = prefs.preferences.getInt("firstLunch", 0);// 读取首次启动标记，首次启动时记录打开时间
        // This block writes only FirstOpenTime; "firstLunch" itself is not written here. apply()
        // stores the value asynchronously.
        if (firstLaunchFlag == 0) {
            prefs.editor.putLong(
                    "FirstOpenTime",
                    System.currentTimeMillis()
            );
            prefs.editor.apply();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131427364;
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

    /**
     * Chooses and starts the next screen, then finishes the splash, doing nothing unless
     * launchState is "0". Analytics logging happens only on the non-first-launch path.
     */
    public final void openNextScreen() {
        if ("0".equalsIgnoreCase(launchState)) {
            if (firstLaunchFlag == 0) {// 第一次打开app
                startActivity(new Intent(this, PrivacyActivity.class));
            } else {
                // The three extras default to -1 when absent, and -1 means "not from a
                // notification" in the checks below.
                Intent intent = getIntent();
                Intent target = new Intent();
                int from = intent.getIntExtra("fromWho", -1);
                int otherType = intent.getIntExtra("otherType", -1);
                int clickType = intent.getIntExtra("clickType", -1);
                // Example: fromWho 9 with no clickType logs "notification_totalclick", then
                // "notification_clean" in the clickType == -1 branch.
                if(from != -1)
                    FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_totalclick", null);
                if (from != -1 && clickType != -1)
                    FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_totalclick", null);
                if (clickType == -1) {
                    if (from == 8)
                        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_home", null);
                    else if (from == 9)
                        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_clean", null);
                    else if (from == 10)
                        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_boost", null);
                    else if (from == 11)
                        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_battery", null);
                    else if (from == 12)
                        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_cpu", null);
                }else {
                    // clickType 1000, 2000 and 3000 pick the suffixes clickn, clickt and clicka.
                    // otherType 111, 222 and 333 pick lowbattery, chargebattery and uninstall, and
                    // any other otherType picks function. Any other clickType logs only the two
                    // totals.
                    if (clickType == 1000) {
                        if (otherType == 111)
                            FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_lowbattery_clickn", null);
                        else if (otherType == 222)
                            FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_chargebattery_clickn", null);
                        else if (otherType == 333)
                            FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_uninstall_clickn", null);
                        else
                            FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_function_clickn", null);
                    } else if (clickType == 2000) {
                        if (otherType == 111)
                            FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_lowbattery_clickt", null);
                        else if (otherType == 222)
                            FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_chargebattery_clickt", null);
                        else if (otherType == 333)
                            FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_uninstall_clickt", null);
                        else
                            FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_function_clickt", null);
                    } else if (clickType == 3000) {
                        if (otherType == 111)
                            FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_lowbattery_clicka", null);
                        else if (otherType == 222)
                            FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_chargebattery_clicka", null);
                        else if (otherType == 333)
                            FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_uninstall_clicka", null);
                        else
                            FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("notification_out_function_clicka", null);
                    }
                }

                // -1 and 8 clear target. For 9 to 12, fromWho is copied onto it. Any other value,
                // such as 0 or 5, leaves an empty Intent with no extra.
                switch (from) {
                    case -1:
                    case 8:
                        target = null;
                        break;
                    case 9:
                        target.putExtra("fromWho", 9);
                        break;
                    case 10:
                        target.putExtra("fromWho", 10);
                        break;
                    case 11:
                        target.putExtra("fromWho", 11);
                        break;
                    case 12:
                        target.putExtra("fromWho", 12);
                        break;
                }
                // Both branches start MainActivity. Only the fromWho values 9 to 12 carry an extra
                // over.
                if (target != null) {
                    target.setClass(this, MainActivity.class);
                }
                if (target != null) {
                    startActivity(target);
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
            // Reached after either branch, so the splash is removed whether the next screen is the
            // privacy page or the main screen.
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void observeOpenAds(OpenAdEvent openAdEvent) {
        // This subscriber is not expected to receive events.
        throw null;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is ignored by not calling super.onKeyDown, so the default handling that would close
        // the splash never starts.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }



}
