/*
 * Puts a home-page entry into its shown-badge state, the counterpart of MainViewSetupRunnable: the
 * badge image becomes visible, and tapping the container logs the key and opens target directly
 * rather than going through AnimationActivity.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.MainActivity;

public final class MainViewShowRunnable implements Runnable
{
    public final String key;
    public final ImageView imageView;
    public final MainActivity activity;
    public final int fromWho;
    public final Class target;
    public final View view;


    public MainViewShowRunnable(MainActivity activity,
                                ImageView imageView,
                                View topContainer,
                                String key,
                                Class target,
                                int fromWho)
    {
        this.activity = activity;
        this.imageView = imageView;
        this.view = topContainer;
        this.key = key;
        this.target = target;
        this.fromWho = fromWho;
    }

    @Override
    public void run()
    {
        //显示角标图
        imageView.setVisibility(View.VISIBLE);
        view.setOnClickListener(new MainFeatureClickListener(activity,
                key,
                target,
                fromWho, 1));

        // Only the JunkTimeStamp entry refreshes the storage info and rewires the wave view, which
        // then logs home_clean and opens the same target.
        if (key.equals("JunkTimeStamp"))
        {
            activity.refreshStorageInfo(null);
            activity.waveView.setOnClickListener(new MainNavigationClickListener(activity,
                    target,
                    fromWho));
        }
    }
}
