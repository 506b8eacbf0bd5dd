/*
 * Puts a home-page entry into its hidden-badge state: the badge image is made invisible, and
 * tapping the container logs the key as an analytics tag and opens AnimationActivity with value as
 * fromWho.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.MainActivity;

public final class MainViewSetupRunnable implements Runnable
{
    public final String key;
    public final ImageView imageView;
    public final MainActivity activity;
    public final int value;
    public final View view;


    public MainViewSetupRunnable(MainActivity activity,
                                 ImageView imageView,
                                 View container,
                                 String key,
                                 int value)
    {
        this.activity = activity;
        this.imageView = imageView;
        this.view = container;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run()
    {
        //隐藏角标图
        imageView.setVisibility(View.INVISIBLE);

        // Only for the JunkTimeStamp key is the wave view also wired, to an
        // ActionItemClickListener built with the same value.
        if (key.equals("JunkTimeStamp"))
        {
            view.setOnClickListener(new MainNavigationClickListener(activity, key, value, 1));
            activity.waveView.setOnClickListener(new ActionItemClickListener(activity, value));
        } else
        {
            view.setOnClickListener(new MainNavigationClickListener(activity, key, value, 1));
        }
    }
}
