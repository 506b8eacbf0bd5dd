package callbacks;

import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.AnimationActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.BoosterActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.SuccessActivity;

import java.util.List;

import model.ActionItem;
import model.MyPackageInfo;

/**
 * The constructor fixes the role: built with MyApplication it receives AppInitTask's app list;
 * built with SuccessActivity it is the success screen's booster suggestion.
 */
public final class BoosterCallback implements ActionItem.ActionCallback {

    public final Object target;

    public BoosterCallback(MyApplication application) {
        this.target = application;
    }

    public BoosterCallback(SuccessActivity activity) {
        this.target = activity;
    }

    /**
     * Stores the scanned apps as the booster's pool.
     */
    public void onAppsLoaded(List<MyPackageInfo> apps) {
        ((MyApplication) target).installedApps = apps;
    }

    /**
     * BoosterActivity when the booster timestamp is expired, AnimationActivity otherwise; both get
     * fromWho 1, and the success screen closes.
     */
    @Override
    public void onAction() {
        SuccessActivity activity = (SuccessActivity) target;
        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("successful_phoneBooster", null);
        Intent intent = new Intent(activity, activity.isTimeStampExpired("BoosterTimeStamp") ? BoosterActivity.class : AnimationActivity.class);
        intent.putExtra("fromWho", 1);
        activity.startActivity(intent);
        activity.finish();
    }
}
