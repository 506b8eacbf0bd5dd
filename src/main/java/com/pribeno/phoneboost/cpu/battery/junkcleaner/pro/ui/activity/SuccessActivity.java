/*
 * Shows the result screen after a task, chosen by the fromWho extra (default 4). The pairs 4/0,
 * 5/1, 6/2 and 7/3 each pick a title, an image and a message. Within the 4/0 and 7/3 pairs only
 * the message differs: 4 shows the cleaned size, and 7 shows a random temperature drop. It then
 * builds action items for the other features, leaving out the one matching the current pair, and
 * binds up to three of them to fixed slots. Each slot shows a badge when that feature's stored
 * timestamp is more than two hours old.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity;

import text.SizeFormatter;

import app.ui.listeners.ActionItemClickListener;
import app.ui.listeners.FinishClickListener;
import app.ui.listeners.SuccessActionCallback;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import utils.AppPrefs;
import utils.ScreenUtils;

import butterknife.ButterKnife;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base.BaseActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivitySuccessBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import handlers.BatteryClickListener;

import callbacks.BoosterCallback;

import model.ActionItem;

public class SuccessActivity extends BaseActivity {
    public AppPrefs prefs;
    public Intent intent;
    /**
     * Also the value used when the extra is missing. A value outside 0 to 7 matches no header
     * branch, and all four action items are then built.
     */
    public int fromWho = 4;
    /**
     * The pattern "0" formats to a whole number, for example 1.8 * 3 = 5.4 gives "5" and 1.8 * 7 =
     * 12.6 gives "13".
     */
    public DecimalFormat integerFormat = new DecimalFormat("0");
    /**
     * Created in init and used by setupViews only when fromWho is 7.
     */
    public Random random;

    @Override
    public void initBinding(ViewDataBinding binding) {
        ActivitySuccessBinding activitySuccessBinding = (ActivitySuccessBinding) binding;
        intent = getIntent();
        fromWho = intent.getIntExtra("fromWho", 4);
    }

    @Override
    public void setupListeners(ViewDataBinding binding) {
        ActivitySuccessBinding activitySuccessBinding = (ActivitySuccessBinding) binding;
    }

    @Override
    public void setupViews(ViewDataBinding binding) {
        ActivitySuccessBinding activitySuccessBinding = (ActivitySuccessBinding) binding;
        if (fromWho == 4 || fromWho == 0) {
            setupTitleBar(activitySuccessBinding, getString(2131623958));
            activitySuccessBinding.resultImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), 2131492928));
            // The "memory" extra is read as text, with "0" when it is absent; fromWho 0 never uses
            // it.
            String cleanSized = intent.getStringExtra("memory") == null ? "0" : intent.getStringExtra("memory");
            if (fromWho == 0) {
                activitySuccessBinding.resultText.setText(getString(2131623948));
            } else {
                // The message is the SizeFormatter output for the memory text, followed by a
                // string resource.
                activitySuccessBinding.resultText.setText(SizeFormatter.format(cleanSized).append(getString(2131623961)).toString());
            }
        }
        // These header checks are separate ifs, but a given fromWho matches at most one of them.
        if (fromWho == 5 || fromWho == 1) {
            setupTitleBar(activitySuccessBinding, getString(2131623965));
            activitySuccessBinding.resultImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), 2131492925));
            activitySuccessBinding.resultText.setText(getString(2131623966));
        }
        if (fromWho == 6 || fromWho == 2) {
            setupTitleBar(activitySuccessBinding, getString(2131623941));
            activitySuccessBinding.resultImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), 2131492923));
            activitySuccessBinding.resultText.setText(getString(2131623976));
        }
        if (fromWho == 7 || fromWho == 3) {
            setupTitleBar(activitySuccessBinding, getString(2131623946));
            activitySuccessBinding.resultImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), 2131492926));
            if (fromWho == 3) {
                activitySuccessBinding.resultText.setText(getString(2131623951));
            } else {
                // co ranges from 3 to 7. Every "C" and "F" in the string is replaced; a drop of
                // co degrees C is a drop of 1.8 * co degrees F, for co = 5 "5" and "9".
                int co = random.nextInt(5) + 3;
                activitySuccessBinding.resultText.setText(
                        getString(
                                2131623952
                        ).replace("C", co + "")
                                .replace("F", integerFormat.format(1.8 * co))
                );
            }
        }

        // Each item is skipped when fromWho belongs to that item's pair. For 0 to 7 exactly three
        // of the four items are added. Example: fromWho 5 gives junk, battery and cpu in that
        // order.
        ArrayList<ActionItem> actionItems = new ArrayList<>();
        if (fromWho != 4 && fromWho != 0) {
            // Each item gets an icon, two strings, a click callback and the isTimeStampExpired
            // result for its own preference key.
            actionItems.add(new ActionItem(
                            2131492930,
                            getString(2131623947),
                            getString(2131623959),
                            new SuccessActionCallback(
                                    this,
                                    0
                            ),
                            isTimeStampExpired("JunkTimeStamp")
                    )
            );
        }
        if (fromWho != 5 && fromWho != 1) {
            actionItems.add(
                    new ActionItem(
                            2131492931,
                            getString(2131623943),
                            getString(2131623964),
                            new BoosterCallback(this),
                            isTimeStampExpired("BoosterTimeStamp")
                    )
            );
        }
        if (fromWho != 6 && fromWho != 2) {
            actionItems.add(
                    new ActionItem(
                            2131492924,
                            getString(2131623940),
                            getString(2131623942),
                            new BatteryClickListener(this),
                            isTimeStampExpired("BatteryTimeStamp")
                    )
            );
        }
        if (fromWho != 7 && fromWho != 3) {
            actionItems.add(
                    new ActionItem(
                            2131492927,
                            getString(2131623945),
                            getString(2131623950),
                            new SuccessActionCallback(
                                    this,
                                    1
                            ),
                            isTimeStampExpired("CpuTimeStamp")
                    )
            );
        }
        // Item i goes to slot i, and the slot index is also passed to ActionItemClickListener.
        // Items past index 2 are not shown. Slots left without an item keep what the layout
        // defines.
        for (int i = 0; i < actionItems.size(); i++) {
            if (i == 0) {
                activitySuccessBinding.firstAction.setOnClickListener(
                        new ActionItemClickListener(
                                actionItems,
                                i,
                                0
                        )
                );
                activitySuccessBinding.firstActionIcon.setImageResource(actionItems.get(i).iconRes);
                activitySuccessBinding.firstActionTitle.setText(actionItems.get(i).title);
                // The badge is VISIBLE when the item's flag is set, otherwise GONE, so it takes no
                // space.
                activitySuccessBinding.firstActionBadge.setVisibility(actionItems.get(i).showBadge ? View.VISIBLE : View.GONE);
            } else if (i == 1) {
                activitySuccessBinding.secondAction.setOnClickListener(
                        new ActionItemClickListener(
                                actionItems,
                                i,
                                1
                        )
                );
                activitySuccessBinding.secondActionIcon.setImageResource(actionItems.get(i).iconRes);
                activitySuccessBinding.secondActionTitle.setText(actionItems.get(i).title);
                activitySuccessBinding.secondActionBadge.setVisibility(actionItems.get(i).showBadge ? View.VISIBLE : View.GONE);
            } else if (i == 2) {
                activitySuccessBinding.thirdAction.setOnClickListener(
                        new ActionItemClickListener(
                                actionItems,
                                i,
                                2
                        )
                );
                activitySuccessBinding.thirdActionIcon.setImageResource(actionItems.get(i).iconRes);
                activitySuccessBinding.thirdActionTitle.setText(actionItems.get(i).title);
                activitySuccessBinding.thirdActionBadge.setVisibility(actionItems.get(i).showBadge ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        random = new Random();
        // prefs must be set before setupViews calls isTimeStampExpired.
        prefs = AppPrefs.getInstance(this);
    }

    @Override
    public int getLayoutId() {
        return 2131427365;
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
     * Returns true when more than 2 hours (7,200,000 ms) have passed since the stored time. A
     * missing key reads as 0, so it returns true. Exactly 2 hours returns false because the
     * comparison is strict.
     */
    public final boolean isTimeStampExpired(String fName) {
        long time;
        time = prefs.preferences.getLong(fName, 0);
        return Calendar.getInstance().getTimeInMillis() - time > 2 * 60 * 60 * 1000;
    }

    /**
     * Pushes the title bar down by the status bar height, since init makes the status bar
     * translucent. It sets the bar's title text and hands clicks on the whole bar to
     * FinishClickListener. The cast requires the bar's parent to be a LinearLayout.
     */
    public final void setupTitleBar(ActivitySuccessBinding activitySuccessBinding, String title) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activitySuccessBinding.titleBar.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(this);
        activitySuccessBinding.titleBar.setLayoutParams(layoutParams);
        View titleBar = activitySuccessBinding.titleBar;
        TextView titleView = titleBar.findViewById(R.id.title);
        titleView.setText(title);
        titleBar.setOnClickListener(new FinishClickListener(this));
    }
}
