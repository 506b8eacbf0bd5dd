/*
 * Sets up the phone-boost screen. init registers with EventBus and prepares preferences,
 * setupListeners wires the action, navigation and boost buttons, and setupData places the title
 * bar under the status bar, starts the loading animation and attaches a vertical list adapter.
 * BoosterAnimationListener and BoosterAppBinder receive this activity. updateChosenCount reads the
 * items field, so items must be set before the count is refreshed. The EventBus registration in
 * init is matched by unregistration in onDestroy.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BoosterAnimationListener;
import app.ui.listeners.BoosterAppBinder;
import app.ui.listeners.BoosterClickListener;
import app.ui.listeners.NavigationClickListener;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TaskRunnable;

import utils.AppPrefs;
import utils.ScreenUtils;

import butterknife.ButterKnife;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.BaseActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.base_adapter.BaseAdapter;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityBoosterBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import model.MyPackageInfo;

import events.AdClickEvent;

/**
 * Plays the boost loading animation and lists MyPackageInfo items through a single-layout adapter. The
 * header shows how many items are chosen.
 */
public class BoosterActivity extends BaseActivity {

    public static final int DEFAULT_SOURCE = 0;
    public AppPrefs preferences;
    public BaseAdapter<MyPackageInfo> adapter;
    /**
     * Backs updateChosenCount. It is not assigned in this class, so it must be non-null before
     * that method runs.
     */
    public List<MyPackageInfo> items;
    public long startTime = 0;
    public long endTime = 0;
    /**
     * Counts AdClickEvent posts; see onADClickEvent.
     */
    public int adClickCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_booster;
    }

    @Override
    public void setupViews(ViewDataBinding binding) {
        ActivityBoosterBinding activityBoosterBinding = (ActivityBoosterBinding) binding;

    }

    @Override
    public void setupListeners(ViewDataBinding binding) {
        ActivityBoosterBinding activityBoosterBinding = (ActivityBoosterBinding) binding;
        activityBoosterBinding.actionButton.setOnClickListener(new ActionClickListener(BoosterActivity.this));
        activityBoosterBinding.navigationButton.setOnClickListener(new NavigationClickListener(BoosterActivity.this));
        // The same listener type gets 1 here and 0 on the title bar in setupData, so the integer
        // selects its behaviour.
        activityBoosterBinding.boostButton.setOnClickListener(new BoosterClickListener(this, 1));

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setupData(ViewDataBinding binding) {
        ActivityBoosterBinding activityBoosterBinding = (ActivityBoosterBinding) binding;
        String title = getString(R.string.PhoneBoosters);
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) activityBoosterBinding.titleBar.getLayoutParams();
        // init adds FLAG_TRANSLUCENT_STATUS, so content starts under the status bar. A top margin
        // equal to the status bar height moves the title below it.
        layoutParam.topMargin = ScreenUtils.getStatusBarHeight(this);
        activityBoosterBinding.titleBar.setLayoutParams(layoutParam);

        TextView titleView = activityBoosterBinding.titleBar.findViewById(R.id.title);
        titleView.setText(title);
        activityBoosterBinding.titleBar.setOnClickListener(new BoosterClickListener(this, 0));
        MyApplication.loadNativeAd();

        ((ActivityBoosterBinding) this.binding).loadingAnimation.setImageAssetsFolder("anim_boost_load_5s/images");
        ((ActivityBoosterBinding) this.binding).loadingAnimation.setAnimation("anim_boost_load_5s/data.json");
        ((ActivityBoosterBinding) this.binding).loadingAnimation.addAnimatorListener(new BoosterAnimationListener(this));
        ((ActivityBoosterBinding) this.binding).loadingAnimation.playAnimation();

        // A vertical linear layout stacks the app rows in one column.
        LinearLayoutManager verticalLayout = new LinearLayoutManager(this);
        verticalLayout.setOrientation(RecyclerView.VERTICAL);
        activityBoosterBinding.appList.setLayoutManager(verticalLayout);

        // One view type, item_app_booster, with BoosterAppBinder filling each row using this
        // activity.
        adapter = new BaseAdapter<>(this, new int[]{R.layout.item_app_booster}, new BoosterAppBinder(BoosterActivity.this));

        activityBoosterBinding.appList.setAdapter(adapter);

    }

    @Override
    public void init() {
        // Registration here lets onADClickEvent receive events. onDestroy unregisters, so the bus
        // stops referring to this activity once it is gone.
        EventBus.getDefault().register(this);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        preferences = AppPrefs.getInstance(this);

    }

    /**
     * Counts items whose isBeChosen is true; for example, three items with the first and last
     * chosen show 2. The "" + count concatenation passes a string, because setText with a bare int
     * would be read as a string resource id.
     */
    @SuppressLint("SetTextI18n")
    public final void updateChosenCount() {

        int count = 0;
        for (int j = 0; j < items.size(); j++) {
            MyPackageInfo item = items.get(j);
            if (item.isBeChosen()) {
                count++;
            }
        }

        ((ActivityBoosterBinding) binding).selectedCount.setText("" + count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onADClickEvent(AdClickEvent event) {
        adClickCount++;
        if (adClickCount == 8) {
            // Only the eighth click posts TaskRunnable after 850 ms. The counter is not reset, so
            // later clicks post nothing.
            new Handler().postDelayed(new TaskRunnable(this), 850);

        }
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

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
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
