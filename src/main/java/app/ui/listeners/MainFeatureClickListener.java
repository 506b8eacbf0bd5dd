/*
 * Opens a feature screen from the home page when a view is tapped: the stored tag is logged
 * through the activity, then the stored target activity is started with fromWho as the "fromWho"
 * extra.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.MainActivity;

/**
 * 功能界面跳转封装,所有传递变量类全部final修饰
 */
public final class MainFeatureClickListener implements View.OnClickListener
{
    public final MainActivity activity;
    public final String tag;
    public final Class target;
    public final int fromWho;
    public final int kind;

    public MainFeatureClickListener(MainActivity activity,
                                    String analyticsTag,
                                    Class target,
                                    int fromWho,
                                    int i)
    {
        // Kinds 0 and 1 take the same steps; any other value makes the click do nothing.
        kind = i;
        this.activity = activity;
        this.tag = analyticsTag;
        this.target = target;
        this.fromWho = fromWho;
    }

    @Override
    public void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                MainActivity activity = (MainActivity) this.activity;
                String workingTag0 = tag;
                Class target0 = this.target;
                int from0 = this.fromWho;

                // The event is logged before the screen is started, so the tap is recorded even if
                // startActivity throws.
                activity.logAnalyticsEvent(workingTag0);
                Intent workingIntent0 = new Intent(activity, target0);
                workingIntent0.putExtra("fromWho", from0);
                activity.startActivity(workingIntent0);
                break;
            case 1:
                MainActivity activity2 = (MainActivity) this.activity;
                String workingTag1 = tag;
                Class target1 = this.target;
                int from1 = this.fromWho;

                activity2.logAnalyticsEvent(workingTag1);
                Intent workingIntent1 = new Intent(activity2, target1);
                workingIntent1.putExtra("fromWho", from1);
                activity2.startActivity(workingIntent1);
                break;
        }
    }
}
