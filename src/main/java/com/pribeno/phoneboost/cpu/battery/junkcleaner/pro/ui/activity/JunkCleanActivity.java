/*
 * Shows a junk-cleaning screen whose four category sizes come from random draws within the
 * MemoryRanges bounds. The sizes are kept in AppPrefs, so reopening the screen within ten minutes
 * shows the same numbers. setupViews decides whether to reuse or regenerate the sizes, sums them
 * into totalMemory, and fills a vertical RecyclerView with one JunkItem per category while a
 * loading animation plays with a JunkCleanAnimationListener attached. After setup, updateTotal is
 * the only method in this class that changes totalMemory. init registers with EventBus and
 * onDestroy unregisters, so AdClickEvent posts reach onADClickEvent only between those two calls.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.JunkCleanAnimationListener;
import app.ui.listeners.NavigationClickListener;

import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppPrefs;
import utils.MemoryRanges;
import utils.ScreenUtils;

import butterknife.ButterKnife;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.BaseActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.base_adapter.BaseAdapter;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityJunkCleanBinding;

import app.callbacks.RunnableTask;

import events.AdClickEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JunkCleanActivity extends BaseActivity
{
    // Random instance
    public Random random = new Random();

    // Number format for size display
    public DecimalFormat sizeFormat = new DecimalFormat("0.00");

    /**
     * Category sizes, each either a fresh random draw or the value stored under its preference
     * key; their sum seeds totalMemory.
     */
    public float tempMemory = 0;
    public float emptyFoldersMemory = 0;
    public float apkManagerMemory = 0;
    public float otherCacheMemory = 0;
    /**
     * Running total shown in the selected-size label; updateTotal adjusts it and clamps it at
     * zero.
     */
    public float totalMemory = 0;
    /**
     * Counts AdClickEvent posts received while registered; only reaching exactly 8 posts the
     * delayed task.
     */
    public int adClickCount = 0;

    public AppPrefs preferences;

    public static final int INITIAL_STATE = 0;

    /**
     * One row of the junk list; the selected default of true is always overwritten by the
     * constructor's isSelected.
     */
    public class JunkItem
    {
        public int iconRes;
        public String title;
        public float size;
        public boolean selected = true;

        public JunkItem(int iconRes, String title, float size, boolean isSelected)
        {
            this.iconRes = iconRes;
            this.title = title;
            this.size = size;
            this.selected = isSelected;
        }
    }

    public List<JunkItem> junkItems;
    public BaseAdapter<JunkItem> adapter;

    @Override
    public int getLayoutId() {
        return 2131427360;
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        ActivityJunkCleanBinding binding = (ActivityJunkCleanBinding) viewDataBinding;
    }

    @Override
    public void setupListeners(ViewDataBinding viewDataBinding) {
        ActivityJunkCleanBinding binding = (ActivityJunkCleanBinding) viewDataBinding;
        binding.actionButton.setOnClickListener(new ActionClickListener(this));
    }

    @Override
    public void setupViews(ViewDataBinding viewDataBinding) {
        ActivityJunkCleanBinding binding = (ActivityJunkCleanBinding) viewDataBinding;

        preferences = AppPrefs.getInstance(this);

        String title = getString(2131623958);

        // With FLAG_TRANSLUCENT_STATUS, added in init, the window may draw beneath the status bar,
        // so a top margin equal to the status bar height keeps the title bar below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.titleBar.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this);
        binding.titleBar.setLayoutParams(layoutParams);

        View toolbarView = binding.titleBar;
        TextView textView = toolbarView.findViewById(R.id.title);
        textView.setText(title);
        toolbarView.setOnClickListener(new NavigationClickListener(this));

        MyApplication.loadNativeAd();

        ((ActivityJunkCleanBinding) this.binding).loadingAnimation.setImageAssetsFolder("anim_clean_load_5s/images");
        ((ActivityJunkCleanBinding) this.binding).loadingAnimation.setAnimation("anim_clean_load_5s/data.json");
        ((ActivityJunkCleanBinding) this.binding).loadingAnimation.addAnimatorListener(new JunkCleanAnimationListener(this));
        ((ActivityJunkCleanBinding) this.binding).loadingAnimation.playAnimation();

        // A stamp of 0, the default when the key was never written, means no sizes have been
        // generated yet.
        long lastRandomJunkGenerationStamp = preferences.preferences.getLong("RandomJunkBufferStamp", 0L);

        if (lastRandomJunkGenerationStamp <= 0) {

            preferences.editor.putLong("RandomJunkBufferStamp", Calendar.getInstance().getTimeInMillis());
            preferences.editor.apply();
            generateRandomJunk();
        } else {
            long currentTimeStamp = Calendar.getInstance().getTimeInMillis();
            // If the clock has moved backwards the difference is negative, so the saved sizes are
            // reused and the stamp is not renewed.
            long diff = currentTimeStamp - lastRandomJunkGenerationStamp;

            // Regenerate the junk sizes after ten minutes
            if (diff > 600000L) {
                generateRandomJunk();
                preferences.editor.putLong("RandomJunkBufferStamp", Calendar.getInstance().getTimeInMillis());
                preferences.editor.apply();
            } else {
                // Inside the ten-minute window the stored sizes are reused, so repeat visits show
                // the same numbers; the 0 defaults apply only to keys never written.
                tempMemory = preferences.preferences.getFloat("TempMemory", 0);
                emptyFoldersMemory = preferences.preferences.getFloat("EmptyFoldersMemory", 0);
                apkManagerMemory = preferences.preferences.getFloat("ApkManagerMemory", 0);
                otherCacheMemory = preferences.preferences.getFloat("OtherCacheMemory", 0);
            }
        }

        // Summed after every branch, so the header total matches the four sizes the list shows.
        totalMemory = tempMemory + emptyFoldersMemory + apkManagerMemory + otherCacheMemory;
        binding.totalSize.setText(sizeFormat.format(totalMemory));
        // Passing false with 0 subtracts nothing, so this only writes the current total into the
        // selected-size label.
        updateTotal(false, 0); // Show the initial total

        junkItems = new ArrayList<>();
        // Every row starts selected, matching a selected-size label that already counts all four
        // sizes.
        junkItems.add(new JunkItem(2131492904, getString(2131623973), tempMemory, true));
        junkItems.add(new JunkItem(2131492903, getString(2131623954), emptyFoldersMemory, true));
        junkItems.add(new JunkItem(2131492901, getString(2131623938), apkManagerMemory, true));
        junkItems.add(new JunkItem(2131492905, getString(2131623963), otherCacheMemory, true));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        ((ActivityJunkCleanBinding) this.binding).junkList.setLayoutManager(layoutManager);
        adapter = new BaseAdapter<>(this, new int[] { 2131427386 }, new JunkCleanHolder(this));
        ((ActivityJunkCleanBinding) this.binding).junkList.setAdapter(adapter);

        // The list is assigned straight to the adapter's items field, so notifyDataSetChanged is
        // needed for the RecyclerView to draw the rows.
        adapter.items = junkItems;
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads preferences, so it must run after setupViews has assigned that field. nextFloat
     * returns a value in [0, 1), so each size lands in [low, high) of its range. For example, a
     * range of 100 to 500 with a draw of 0.25 gives 0.25 × 400 + 100 = 200.
     */
    public final void generateRandomJunk()
    {
        float rs = random.nextFloat();
        tempMemory = rs * (MemoryRanges.TEMP_RANGE[1] - MemoryRanges.TEMP_RANGE[0]) + MemoryRanges.TEMP_RANGE[0];

        rs = random.nextFloat();
        emptyFoldersMemory = rs * (MemoryRanges.EMPTY_FOLDERS_RANGE[1] - MemoryRanges.EMPTY_FOLDERS_RANGE[0]) + MemoryRanges.EMPTY_FOLDERS_RANGE[0];

        rs = random.nextFloat();
        apkManagerMemory = rs * (MemoryRanges.APK_MANAGER_RANGE[1] - MemoryRanges.APK_MANAGER_RANGE[0]) + MemoryRanges.APK_MANAGER_RANGE[0];

        rs = random.nextFloat();
        otherCacheMemory = rs * (MemoryRanges.OTHER_CACHE_RANGE[1] - MemoryRanges.OTHER_CACHE_RANGE[0]) + MemoryRanges.OTHER_CACHE_RANGE[0];

        // Save generated junk memory
        preferences.editor.putFloat("TempMemory", tempMemory);
        // These four keys are the ones setupViews reads back while the stored stamp is less than
        // ten minutes old.
        preferences.editor.apply();
        preferences.editor.putFloat("EmptyFoldersMemory", emptyFoldersMemory);
        preferences.editor.apply();
        preferences.editor.putFloat("ApkManagerMemory", apkManagerMemory);
        preferences.editor.apply();
        preferences.editor.putFloat("OtherCacheMemory", otherCacheMemory);
        preferences.editor.apply();
    }

    /**
     * true adds junkItemSize and false removes it. For example, a total of 3.50 minus 1.25 leaves
     * 2.25, shown as "2.25". A total of 1.00 minus 1.50 would be -0.50, so it is reset to 0 and
     * shown as "0.00".
     */
    public final void updateTotal(boolean increment, float junkItemSize)
    {
        if (increment) {
            totalMemory += junkItemSize;
        } else {
            totalMemory -= junkItemSize;
        }

        if (totalMemory < 0) {
            totalMemory = 0;
        }
        ((ActivityJunkCleanBinding) binding).selectedSize.setText(getString(2131623960).replace("0.00", sizeFormat.format(totalMemory)));
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroy; without that pairing EventBus would keep
        // delivering events to, and holding, the destroyed activity.
        EventBus.getDefault().register(this);
        Window window = getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        getSupportActionBar().hide();

        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onADClickEvent(AdClickEvent adClickEvent) {
        ++adClickCount;
        // Posts a delayed task once the ad has been clicked eight times
        if (adClickCount == 8) {
            // new Handler() binds to the current thread's looper, and ThreadMode.MAIN delivers
            // this method on the main thread, so RunnableTask runs there 850 ms later.
            final Handler handler = new Handler();
            handler.postDelayed(new RunnableTask(this), 850);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * BaseActivity hooks that this screen leaves empty.
     */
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
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
