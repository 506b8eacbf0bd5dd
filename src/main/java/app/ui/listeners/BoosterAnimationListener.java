/*
 * Drives the booster screen's list and its ad around one animation. At the start it picks which
 * installed apps to show: a fresh random sample at most once every ten minutes, otherwise the
 * package names saved last time. It then pushes that list into the activity's items and adapter.
 * At the end it hides the animation view and, if the activity shows no native ad of its own,
 * requests one feed ad whose result goes to BoosterAdLoadListener.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityBoosterBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.BoosterActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import model.MyPackageInfo;
import model.PackageInfoList;
import util.RandomIndexPicker;

public class BoosterAnimationListener extends AnimatorListenerAdapter
{
    public final BoosterActivity activity;

    public BoosterAnimationListener(BoosterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        super.onAnimationStart(animation);
        //动画开始时，随机选出一批应用，保存到偏好设置，随后通知adapter更新
        long oldStamp = activity.prefsHelper.preferences.getLong("RandomBoostApkStamp", 0L);
        long newStamp = Calendar
                .getInstance()
                .getTimeInMillis();

        // Ten minutes is 600000 ms; a stamp saved at 1000000 ms and a start at 1500000 ms differ
        // by 500000, so the saved list is reused.
        boolean isUpdate = (newStamp - oldStamp > 10 * 60 * 1000);

        //以十分钟为上限，如果大于十分钟则更新
        if (isUpdate)
        {
            PackageInfoList packageInfoList = new PackageInfoList();
            Random random = new Random();
            // Entries taken below are the same objects as in the application's installedApps list,
            // so chosen flags later set on them show there too.
            List<MyPackageInfo> allAPks = ((MyApplication) activity.getApplication()).installedApps;

            /*
               当加速池有10个及以下时，不用随机数
               当加速池有大于10个及30个以下时，随机选取10到size-1个
               当加速池有30个以上时，随机选取10到29个
              */

            if (allAPks.size() <= 10)
            {
                packageInfoList.setMyPackageInfoList(allAPks);
            } else if (allAPks.size() > 10 && allAPks.size() <= 30)
            {
                // The count is 10 plus nextInt(size - 10), that is from 10 to size - 1; with 25
                // apps it lies between 10 and 24.
                int[] indexNum = RandomIndexPicker.pickIndices(0,
                        allAPks.size(),
                        10 + random.nextInt(allAPks.size() - 10));
                ArrayList<MyPackageInfo> list = new ArrayList<>();

                for (int i = 0; i < indexNum.length; ++i)
                {
                    list.add(allAPks.get(indexNum[i]));
                }

                packageInfoList.setMyPackageInfoList(list);
            } else
            {
                // nextInt(20) gives 0 to 19, so between 10 and 29 indices are asked for however
                // large the list is.
                int[] indexNum = RandomIndexPicker.pickIndices(0,
                        allAPks.size(),
                        10 + random.nextInt(20));
                ArrayList<MyPackageInfo> list = new ArrayList<>();

                for (int i = 0; i < indexNum.length; ++i)
                {
                    list.add(allAPks.get(indexNum[i]));
                }

                packageInfoList.setMyPackageInfoList(list);
            }

            // Joins the package names with commas and puts no separator before the first, so apps
            // a and b are saved as "a,b".
            StringBuilder builder = new StringBuilder();
            for (MyPackageInfo info : packageInfoList.getMyPackageInfoList())
            {
                if (builder.length() > 0)
                {
                    builder.append(",");
                    builder.append(info.getPackageName());
                } else
                {
                    builder.append(info.getPackageName());
                }
            }

            activity.prefsHelper.editor.putString("BoostApkTag", builder.toString());
            activity.prefsHelper.editor.apply();
            // Saving the current time opens a new ten-minute window, and starts within it reuse
            // the names just saved.
            activity.prefsHelper.editor.putLong("RandomBoostApkStamp", Calendar
                    .getInstance()
                    .getTimeInMillis());
            activity.prefsHelper.editor.apply();
            activity.items = packageInfoList.getMyPackageInfoList();
        } else
        {
            //不大于十分钟则不更新，直接读取上次保存的包名
            PackageInfoList packageInfoList = new PackageInfoList();
            String packageInfos = activity.prefsHelper.preferences.getString("BoostApkTag", "");
            // An empty saved string yields no entries, because "".split(",") would give one empty
            // name.
            String[] packageInfoArr = packageInfos.isEmpty() ? new String[0] : packageInfos.split(",");
            ArrayList<MyPackageInfo> list = new ArrayList<>();

            for (int i = 0; i < packageInfoArr.length; ++i)
            {
                // Only the names are restored: each entry is a new object built with false and the
                // name, so it shares nothing with installedApps.
                list.add(new MyPackageInfo(false, packageInfoArr[i]));
            }

            packageInfoList.setMyPackageInfoList(list);
            activity.items = packageInfoList.getMyPackageInfoList();
        }

        //不管重新随机或者从偏好设置读取，都赋值给adapter
        activity.adapter.items = activity.items;
        activity.adapter.notifyDataSetChanged();
        // The count is updated after the adapter gets the new list, so it is taken from the items
        // just set.
        activity.updateChosenCount();
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);

        //动画结束时，动画组件隐藏
        ((ActivityBoosterBinding) activity.binding).animationView.setVisibility(View.GONE);

        // The request is made only when showNativeAd returns false. One ad is asked for at 640 by
        // 320 with deep links allowed, and BoosterAdLoadListener puts it into this same container.
        if (!activity.showNativeAd(((ActivityBoosterBinding) activity.binding).adContainer))
        {
            //请求穿山甲信息流广告
            FirebaseAnalytics.getInstance(MyApplication.appContext)
                    .logEvent("native1_csj_ad_request", null);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_CSJ_FEED_CODE_ID")
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(640, 320)
                    .setAdCount(1)
                    .build();
            TTAdNative adNative = TTAdSdk.getAdManager()
                    .createAdNative(activity);
            adNative.loadFeedAd(adSlot, new BoosterAdLoadListener(activity));
        }
    }

}
