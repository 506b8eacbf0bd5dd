/*
 * Starts a screen from the home page on tap, and which constructor was used decides what it does.
 * The Class constructor sets kind 2, which logs the fixed home_clean event and starts that class.
 * The String constructor takes its kind from the caller, and kinds 0 and 1 log the given tag and
 * start AnimationActivity. All kinds pass fromWho as the "fromWho" extra.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.AnimationActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.MainActivity;

/**
 * 功能界面跳转封装,所有传递变量类全部final修饰
 */
public final class MainNavigationClickListener implements View.OnClickListener
{
    public final MainActivity activity;
    /**
     * Holds a Class for kind 2 and a String for kinds 0 and 1; onClick casts it by kind, so the
     * String constructor must not be given 2 or the cast to Class fails.
     */
    public final Object payload;
    public final int fromWho;
    public final int kind;

    /**
     * Used where a tap should open its target directly, as MainViewShowRunnable does for the wave
     * view.
     */
    public MainNavigationClickListener(MainActivity activity, Class target, int fromWho)
    {

        kind = 2;
        this.activity = activity;
        this.payload = target;
        this.fromWho = fromWho;
    }

    public MainNavigationClickListener(MainActivity activity,
                                       String analyticsTag,
                                       int fromWho,
                                       int i)
    {
        kind = i;
        this.activity = activity;
        this.payload = analyticsTag;
        this.fromWho = fromWho;
    }

    @Override
    public void onClick(View v)
    {
        switch (kind)
        {
            case 2:
                Activity activity1 = (Activity) this.activity;
                Class target3 = (Class) payload;
                int fromWho3 = this.fromWho;
                FirebaseAnalytics.getInstance(MyApplication.appContext)
                        .logEvent("home_clean", null);
                Intent intent3 = new Intent(activity1, target3);
                intent3.putExtra("fromWho", fromWho3);
                activity1.startActivity(intent3);
                break;
            case 1:
                MainActivity activity2 = (MainActivity) this.activity;
                String analyticsTag2 = (String) payload;
                int fromWho2 = this.fromWho;
                activity2.logAnalyticsEvent(analyticsTag2);
                // Kinds 0 and 1 use no target: they always open AnimationActivity, which gets only
                // fromWho.
                Intent intent2 = new Intent(activity2, AnimationActivity.class);
                intent2.putExtra("fromWho", fromWho2);
                activity2.startActivity(intent2);
                break;
            case 0:
                MainActivity activity = (MainActivity) this.activity;
                String analyticsTag = (String) payload;
                int fromWho = this.fromWho;
                activity.logAnalyticsEvent(analyticsTag);
                Intent intent1 = new Intent(activity, AnimationActivity.class);
                intent1.putExtra("fromWho", fromWho);
                activity.startActivity(intent1);
                break;
        }
    }
}
