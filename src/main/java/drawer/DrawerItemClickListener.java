/*
 * Runs as a drawer row's action. It opens WebActivity on top of the main screen with a bundled
 * HTML page as the "url" extra.
 */
package drawer;

import android.content.Intent;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.MainActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.WebActivity;

import model.CleanItem;

/**
 * The drawer's "Privacy_Policy" row: opens the privacy page in WebActivity, which reads the
 * "url" extra.
 */
public final class DrawerItemClickListener implements CleanItem.DrawerActionListener
{
    /**
     * The main screen that owns the drawer; it serves as both the Intent context and the caller of
     * startActivity.
     */
    public final MainActivity activity;

    public DrawerItemClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void runAction()
    {
        Intent intent = new Intent(activity, WebActivity.class);
        // The android_asset file URL makes the web view load the page from the app's packaged
        // assets, so the page needs no network.
        intent.putExtra("url", "file:///android_asset/html/Privacy_Policy.html");
        activity.startActivity(intent);
    }
}
