/*
 * Home screen with a storage-usage wave gauge, four feature entries that each carry a badge, and a
 * side drawer; it also forwards launch intents to feature screens. setupData measures the data
 * partition, then refreshStorageInfo subtracts a stored pseudo-random junk amount from it and
 * drives the gauge through animateWave. The random amount is regenerated only when it is more than
 * ten minutes old. Each entry's badge and click handler depend on whether its SharedPreferences
 * timestamp is over two hours old, and the four boolean fields remember the last state applied so
 * that EventBus-driven updateEntry calls touch the views only when that state changes. The
 * activity registers with EventBus in init and unregisters in releaseResources.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity;

import app.ui.listeners.CleanItemBinder;
import app.ui.listeners.MainDrawerRateAction;
import app.ui.listeners.MainDrawerUpdateAction;
import app.ui.listeners.MainFeatureClickListener;
import app.ui.listeners.MainNavigationClickListener;
import app.ui.listeners.MainViewSetupRunnable;
import app.ui.listeners.MainViewShowRunnable;
import app.ui.listeners.NavigationClickListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.StatFs;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppPrefs;
import utils.MemoryRanges;
import utils.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.BaseActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.base_adapter.BaseAdapter;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.custom.WaveView;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityMainBinding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import drawer.DrawerItemClickListener;

import model.CleanItem;
import model.StorageSize;

import events.BufferSizeEvent;
import events.ComponentUpdateEvent;

public class MainActivity extends BaseActivity {
    /**
     * Source for generateRandomMemory; it is created in init, so init must run before setupData
     * reaches refreshStorageInfo.
     */
    public Random random;
    /**
     * Current wave animation, replaced on every animateWave call and null until the first one, so
     * pauseWork and resumeWork rely on setupData having run.
     */
    public android.animation.AnimatorSet animatorSet;
    /**
     * storageInfo holds the figures shown on screen and is adjusted by refreshStorageInfo;
     * junkStorageInfo keeps the measured free space and total as the baseline, and its total caps
     * event-driven updates.
     */
    public StorageSize storageInfo, junkStorageInfo;
    public static final int ZERO_VALUE = 0;
    /**
     * Last badge state applied per entry, keyed by the same strings as the timestamps (true means
     * the badge was shown); setupEntry writes them and updateEntry returns early when one already
     * matches.
     */
    public boolean junkFinished = true;
    public boolean boosterFinished = true;
    public boolean batteryFinished = true;
    public boolean cpuFinished = true;
    public AppPrefs prefs;
    /**
     * Two-decimal format for the "used GB/total GB" text; the whole-number format rounds the usage
     * percentage before it is parsed back to an int.
     */
    public final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
    public final DecimalFormat wholeNumberFormat = new DecimalFormat("0");
    public String marketPackage = "com.android.vending";
    /**
     * These public fields are assigned by MainActivity_ViewBinding when ButterKnife.bind runs in
     * init and are null before that.
     */
    @BindView(R.id.waveView)
    public WaveView waveView;
    @BindView(R.id.percent)
    public TextView percent;
    @BindView(R.id.memory_a_and_t)
    public TextView memoryAandT;
    @BindView(R.id.clean_button)
    public TextView cleanButton;
    @BindView(R.id.junk_clean)
    public LinearLayout junk_clean;
    @BindView(R.id.phone_booster)
    public LinearLayout phone_booster;
    @BindView(R.id.cpu_cooler)
    public LinearLayout cpu_cooler;
    @BindView(R.id.battery_saver)
    public LinearLayout battery_saver;
    @BindView(R.id.junk_clean_msg)
    public ImageView junk_clean_msg;
    @BindView(R.id.phone_booster_msg)
    public ImageView phone_booster_msg;
    @BindView(R.id.battery_saver_msg)
    public ImageView battery_saver_msg;
    @BindView(R.id.cpu_cooler_msg)
    public ImageView cpu_cooler_msg;
    @BindView(R.id.open_drawer)
    public ImageView openDrawer;
    @BindView(R.id.circle_outline)
    public ImageView circleOutline;
    @BindView(R.id.drawer_list)
    public RecyclerView drawer_list;
    @BindView(R.id.drawer_top)
    public View drawer_top;

    @Override
    public int getLayoutId() {
        return 2131427361;
    }

    @Override
    public void stopWork() {

    }

    @Override
    public void setupViews(ViewDataBinding viewDataBinding) {
        ActivityMainBinding activityMainBinding = (ActivityMainBinding) viewDataBinding;
        // 判断跳转
        Intent intent = buildLaunchIntent(getIntent());
        // A null result means the launching intent carried no forwarding code (fromWho absent or
        // 8), so the home screen simply stays.
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void setupListeners(ViewDataBinding viewDataBinding) {
        ActivityMainBinding activityMainBinding = (ActivityMainBinding) viewDataBinding;
        // 打开左侧菜单
        openDrawer.setOnClickListener(new NavigationClickListener(activityMainBinding));
    }

    @Override
    public void pauseWork() {
        if (animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    @Override
    public void resumeWork() {
        // Restarting the same set replays the water level from 0 up to the last percentage.
        animatorSet.start();
    }

    @Override
    public void init() {
        // The translucent status bar lets content draw beneath it; setupData later sizes
        // drawer_top to the status bar height to fill that gap.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getSupportActionBar().hide();
        // Must run before any @BindView field is used, since it is what assigns them.
        ButterKnife.bind(this);
        random = new Random();
        prefs = AppPrefs.getInstance(this);
        // 监听组件更新
        EventBus.getDefault().register(this);
    }

    @Override
    public void setupData(ViewDataBinding viewDataBinding) {
        ActivityMainBinding activityMainBinding = (ActivityMainBinding) viewDataBinding;
        // drawer_top takes the status bar's height so the drawer rows start below the translucent
        // status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) drawer_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        drawer_top.setLayoutParams(layoutParams);
        // Starts the gauge at 0 before the storage figures exist; refreshStorageInfo below
        // replaces this animation with one for the real percentage.
        animateWave(ZERO_VALUE);
        // 获取存储空间
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long totalBlock = statFs.getBlockCountLong();
        long freeBlock = statFs.getAvailableBlocksLong();
        long blockSize = statFs.getBlockSizeLong();
        // Blocks times block size gives bytes, and three divisions by 1024 give GiB as a double;
        // e.g. 16,000,000 blocks of 4096 bytes is about 61.04.
        double totalSize = totalBlock * blockSize / 1024D / 1024D / 1024D;
        double freeSize = freeBlock * blockSize / 1024D / 1024D / 1024D;
        // Two separate objects built from the same numbers, so later edits to storageInfo.free
        // leave the baseline in junkStorageInfo intact.
        storageInfo = new StorageSize(totalSize, freeSize);
        junkStorageInfo = new StorageSize(totalSize, freeSize);
        // 设置存储空间信息
        refreshStorageInfo(null);
        // 设置按钮动画
        Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(3 * 1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        circleOutline.startAnimation(rotateAnimation);
        // 设置标记
        setupEntry("JunkTimeStamp", junk_clean_msg, junk_clean, 0, JunkCleanActivity.class);
        setupEntry("BoosterTimeStamp", phone_booster_msg, phone_booster, 1, BoosterActivity.class);
        setupEntry("BatteryTimeStamp", battery_saver_msg, battery_saver, 2, BatteryActivity.class);
        setupEntry("CpuTimeStamp", cpu_cooler_msg, cpu_cooler, 3, CPUActivity.class);
        // 设置垃圾框
        setupEntry("JunkTimeStamp", junk_clean_msg, waveView, 0, JunkCleanActivity.class);
        // 设置侧边栏
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        drawer_list.setLayoutManager(layoutManager);
        BaseAdapter adapter = new BaseAdapter(this, new int[]{2131427385}, new CleanItemBinder(this));
        drawer_list.setAdapter(adapter);
        ArrayList<CleanItem> items = new ArrayList<>();
        // Five drawer rows; the update and rate actions each appear twice and are told apart by
        // their second argument, 0 or 1.
        items.add(new CleanItem(2131492879, getString(2131623975), new MainDrawerUpdateAction(this, 0)));
        items.add(new CleanItem(2131492878, getString(2131623971), new MainDrawerRateAction(this, 0)));
        items.add(new CleanItem(2131492877, getString(2131623970), new DrawerItemClickListener(this)));
        items.add(new CleanItem(2131492874, getString(2131623955), new MainDrawerUpdateAction(this, 1)));
        items.add(new CleanItem(2131492875, getString(2131623956), new MainDrawerRateAction(this, 1)));
        // The list is set on the adapter's field directly, so the notifyDataSetChanged call is
        // what makes the RecyclerView draw the rows.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void releaseResources() {
        // Unregisters only when a registration exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 设置组件入口显示
     *
     * @param flagKey        标志密钥
     * @param flagView       标志
     * @param clickView      点击查看
     * @param componentCode  组件编号
     * @param componentClass 组件类
     */
    public final void setupEntry(final String flagKey, final ImageView flagView, final View clickView, final int componentCode, final Class componentClass) {
        // Expired or never-stamped entries get the badge and MainFeatureClickListener, and recent
        // ones hide it and get MainNavigationClickListener; the flag is written first so a later
        // updateEntry compares against the state applied here.
        if (isTimeStampExpired(flagKey)) {
            setEntryFlag(flagKey, true);
            flagView.setVisibility(View.VISIBLE);
            clickView.setOnClickListener(new MainFeatureClickListener(this, flagKey, componentClass, componentCode, 0));
        } else {
            setEntryFlag(flagKey, false);
            flagView.setVisibility(View.INVISIBLE);
            clickView.setOnClickListener(new MainNavigationClickListener(this, flagKey, componentCode, 0));
        }
    }

    // 检查时间戳是否过期
    public final boolean isTimeStampExpired(String key) {
        long sysTime = Calendar.getInstance().getTimeInMillis();
        // A missing key reads as 0, so an entry that was never stamped always counts as expired.
        long preTime = prefs.preferences.getLong(key, 0L);
        // Example: stamped at 10:00 and checked at 11:30 gives 5,400,000 ms, under the 7,200,000
        // ms (two hours) limit, so it is not expired; checked at 12:01 it is.
        return sysTime - preTime > 7200000L;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void junkCleanUpdate(BufferSizeEvent event) {
        // Delivered on the main thread, so refreshStorageInfo can update the text and the
        // animation directly.
        refreshStorageInfo(event);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void componentFunctionUpdate(ComponentUpdateEvent event) {
        // Delivered on a background thread, so updateEntry posts any view changes with
        // runOnUiThread instead of touching views here.
        updateEntry("JunkTimeStamp", junk_clean_msg, junk_clean, 0, JunkCleanActivity.class);
        updateEntry("BoosterTimeStamp", phone_booster_msg, phone_booster, 1, BoosterActivity.class);
        updateEntry("BatteryTimeStamp", battery_saver_msg, battery_saver, 2, BatteryActivity.class);
        updateEntry("CpuTimeStamp", cpu_cooler_msg, cpu_cooler, 3, CPUActivity.class);
    }

    /**
     * 刷新存储空间信息
     *
     * @param event 事件
     */
    public final void refreshStorageInfo(BufferSizeEvent event) {
        long preTime = prefs.preferences.getLong("RandomJunkBufferStamp", 0L);
        // Junk figures are regenerated when the stamp is missing or more than ten minutes (600,000
        // ms) old; otherwise the stored values are reused, so refreshes inside that window show
        // the same junk amount.
        if (preTime <= 0) {
            prefs.editor.putLong("RandomJunkBufferStamp", Calendar.getInstance().getTimeInMillis());
            prefs.editor.apply();
            generateRandomMemory();
        } else if (Calendar.getInstance().getTimeInMillis() - preTime > 600000L) {
            generateRandomMemory();
            prefs.editor.putLong("RandomJunkBufferStamp", Calendar.getInstance().getTimeInMillis());
            prefs.editor.apply();
        }
        if (isTimeStampExpired("JunkTimeStamp")) {
            // While junk cleaning is due, the displayed free space is the measured free space
            // minus the four stored figures (each divided by 1024), floored at 0; e.g. 20.0 minus
            // 1.5 gives 18.5.
            float randomMemory = (prefs.preferences.getFloat("TempMemory", 0) / 1024 + prefs.preferences.getFloat("EmptyFoldersMemory", 0) / 1024 + prefs.preferences.getFloat("ApkManagerMemory", 0) / 1024 + prefs.preferences.getFloat("OtherCacheMemory", 0) / 1024);
            double free = junkStorageInfo.free - randomMemory;
            if (free < 0) {
                free = 0.0D;
            }
            storageInfo.free = free;
        } else {
            float randomMemory = prefs.preferences.getFloat("TempMemory", 0) / 1024 + prefs.preferences.getFloat("EmptyFoldersMemory", 0) / 1024 + prefs.preferences.getFloat("ApkManagerMemory", 0) / 1024 + prefs.preferences.getFloat("OtherCacheMemory", 0) / 1024;
            // Outside that window the amount recorded under CleanJunkBufferSize is added back.
            float cleanedMemory = prefs.preferences.getFloat("CleanJunkBufferSize", 0) / 1024;
            double freeSize = junkStorageInfo.total;
            if (event == null) {
                // Without an event, the random amount is taken off the current displayed free
                // space and the cleaned amount is added; if the subtraction goes negative, only
                // the cleaned amount is shown.
                double free = storageInfo.free - randomMemory;
                if (free < 0) {
                    freeSize = cleanedMemory;
                } else {
                    freeSize = free + cleanedMemory;
                }
            } else {
                // With an event, only the cleaned amount is added, capped at the partition total,
                // and the event's contents are not read; e.g. 18.5 + 1.2 = 19.7 against a total of
                // 64 stays 19.7.
                double free = storageInfo.free + cleanedMemory;
                freeSize = free > freeSize ? freeSize : free;
            }
            storageInfo.free = freeSize;
        }
        double free = storageInfo.free;
        double total = storageInfo.total;
        // Usage percentage, rounded by the whole-number format and parsed back; total 64 and free
        // 19.7 give 69.22, shown as 69.
        int percent = Integer.parseInt(wholeNumberFormat.format((1D - BigDecimal.valueOf(free).doubleValue() / BigDecimal.valueOf(total).doubleValue()) * 100D));
        this.percent.setText(percent + "%");
        // Shows used over total, e.g. "44.30GB/64.00GB".
        memoryAandT.setText(twoDecimalFormat.format(total - free) + "GB" + "/" + twoDecimalFormat.format(total) + "GB");
        animateWave(percent);
    }

    /**
     * 更新组件入口显示
     *
     * @param flagKey        标志密钥
     * @param flagView       标志
     * @param clickView      点击查看
     * @param componentCode  组件编号
     * @param componentClass 组件类
     */
    public final void updateEntry(final String flagKey, final ImageView flagView, final View clickView, final int componentCode, final Class componentClass) {
        // Only transitions do any work: when the flag already matches the timestamp state, the
        // method returns and nothing is re-posted. The flag is flipped on the calling thread
        // before the runnable runs.
        if (isTimeStampExpired(flagKey)) {
            if (getEntryFlag(flagKey)) {
                return;
            }
            setEntryFlag(flagKey, true);
            runOnUiThread(new MainViewShowRunnable(this, flagView, clickView, flagKey, componentClass, componentCode));
        } else {
            if (!getEntryFlag(flagKey)) {
                return;
            }
            setEntryFlag(flagKey, false);
            runOnUiThread(new MainViewSetupRunnable(this, flagView, clickView, flagKey, componentCode));
        }
    }

    // 获取记录标志
    public final boolean getEntryFlag(String key) {
        // Unknown keys read as false.
        switch (key) {
            case "JunkTimeStamp":
                return junkFinished;
            case "BoosterTimeStamp":
                return boosterFinished;
            case "BatteryTimeStamp":
                return batteryFinished;
            case "CpuTimeStamp":
                return cpuFinished;
            default:
                return false;
        }
    }

    // 设置记录标志
    public final void setEntryFlag(String key, boolean flag) {
        // Unknown keys are ignored.
        switch (key) {
            case "JunkTimeStamp":
                junkFinished = flag;
                break;
            case "BoosterTimeStamp":
                boosterFinished = flag;
                break;
            case "BatteryTimeStamp":
                batteryFinished = flag;
                break;
            case "CpuTimeStamp":
                cpuFinished = flag;
                break;
            default:
                break;
        }
    }

    // 生成随机内存
    public final void generateRandomMemory() {
        // Each value is uniform in [range[0], range[1]): nextFloat's [0,1) is scaled by the width
        // and shifted by the lower bound, e.g. a range {100, 500} with nextFloat 0.25 gives 200.
        float tempMemory = random.nextFloat() * (MemoryRanges.TEMP_RANGE[1] - MemoryRanges.TEMP_RANGE[0]) + MemoryRanges.TEMP_RANGE[0];
        float emptyFoldersMemory = random.nextFloat() * (MemoryRanges.EMPTY_FOLDERS_RANGE[1] - MemoryRanges.EMPTY_FOLDERS_RANGE[0]) + MemoryRanges.EMPTY_FOLDERS_RANGE[0];
        float apkManagerMemory = random.nextFloat() * (MemoryRanges.APK_MANAGER_RANGE[1] - MemoryRanges.APK_MANAGER_RANGE[0]) + MemoryRanges.APK_MANAGER_RANGE[0];
        float otherCacheMemory = random.nextFloat() * (MemoryRanges.OTHER_CACHE_RANGE[1] - MemoryRanges.OTHER_CACHE_RANGE[0]) + MemoryRanges.OTHER_CACHE_RANGE[0];
        prefs.editor.putFloat("TempMemory", tempMemory);
        prefs.editor.apply();
        prefs.editor.putFloat("EmptyFoldersMemory", emptyFoldersMemory);
        prefs.editor.apply();
        prefs.editor.putFloat("ApkManagerMemory", apkManagerMemory);
        prefs.editor.apply();
        prefs.editor.putFloat("OtherCacheMemory", otherCacheMemory);
        prefs.editor.apply();
    }

    // 波浪效果
    public final void animateWave(int percent) {
        waveView.setShowWave(true);
        // Colour int 0 is fully transparent, so only the front wave is visible.
        waveView.backWaveColor = 0;
        waveView.frontWaveColor = Color.parseColor("#00e3b1");
        // The shader is rebuilt only after the view has been measured; before layout, the width or
        // height is still 0 and the rebuild is skipped.
        if (waveView.getWidth() > 0 && waveView.getHeight() > 0) {
            waveView.waveShader = null;
            waveView.createShader();
            waveView.invalidate();
        }
        // ObjectAnimator drives WaveView through setters named after these properties; the
        // horizontal shift loops from 0 to 1 every second.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0, 1F);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000L);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        // 上下浮动
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0, (float) percent / 100F);
        // The level rises once from 0 to percent/100 (69 gives 0.69) over one second and then
        // stays.
        waterLevelAnim.setDuration(1000L);
        waterLevelAnim.setInterpolator(new LinearInterpolator());
        // 变幅度
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.0001F, 0.05F);
        // The amplitude swings between 0.0001 and 0.05 and back, taking five seconds each way.
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(5000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        // 组合; the previous call's wave stops, so only one runs
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new android.animation.AnimatorSet();
        animatorSet.playTogether(waveShiftAnim, waterLevelAnim, amplitudeAnim);
        animatorSet.start();
    }

    /**
     * GA事件
     *
     * @param flagKey 标志密钥
     */
    public final void logAnalyticsEvent(final String flagKey) {
        // Maps an entry key to its analytics event name; other keys log nothing.
        switch (flagKey) {
            case "JunkTimeStamp":
                FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("home_junkCleaner", null);
                break;
            case "BoosterTimeStamp":
                FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("home_phoneBooster", null);
                break;
            case "BatteryTimeStamp":
                FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("home_batterySaver", null);
                break;
            case "CpuTimeStamp":
                FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("home_cpuCooler", null);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键关闭侧边栏
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the drawer open, back only closes it; returning without calling super keeps the
            // press from reaching the default back handling.
            if (((ActivityMainBinding) binding).drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                ((ActivityMainBinding) binding).drawerLayout.closeDrawer(Gravity.LEFT);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to this existing instance is routed the same way as the one that
        // created it.
        Intent next = buildLaunchIntent(intent);
        if (next != null)
            startActivity(next);
    }

    /**
     * 构建启动Intent
     *
     * @param intent 意图
     * @return 意图
     */
    public final Intent buildLaunchIntent(Intent intent) {
        Intent next = new Intent();
        // A missing fromWho reads as -1. Codes 9 to 12 map to the four feature screens and are
        // forwarded as component codes 0 to 3.
        int fId = intent.getIntExtra("fromWho", -1);
        switch (fId) {
            case 9:
                // If the feature was used within the last two hours, AnimationActivity opens
                // instead and is still told which feature through fromWho.
                if (isTimeStampExpired("JunkTimeStamp")) {
                    next.setClass(this, JunkCleanActivity.class);
                } else {
                    next.setClass(this, AnimationActivity.class);
                }
                next.putExtra("fromWho", 0);
                break;
            case 10:
                if (isTimeStampExpired("BoosterTimeStamp")) {
                    next.setClass(this, BoosterActivity.class);
                } else {
                    next.setClass(this, AnimationActivity.class);
                }
                next.putExtra("fromWho", 1);
                break;
            case 12:
                if (isTimeStampExpired("CpuTimeStamp")) {
                    next.setClass(this, CPUActivity.class);
                } else {
                    next.setClass(this, AnimationActivity.class);
                }
                next.putExtra("fromWho", 3);
                break;
            case 11:
                if (isTimeStampExpired("BatteryTimeStamp")) {
                    next.setClass(this, BatteryActivity.class);
                } else {
                    next.setClass(this, AnimationActivity.class);
                }
                next.putExtra("fromWho", 2);
                break;
            // -1 and 8 mean stay on this screen; any other value falls through and returns next
            // with no target class set.
            case -1:
            case 8:
                return null;
            default:
                break;
        }
        return next;
    }
}
