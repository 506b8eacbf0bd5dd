/*
 * Runs one of two drawer actions picked by the kind given at construction, and each logs a
 * Firebase Analytics event first. Kind 0 opens this app's page in the store app named by the
 * activity's marketPackage. Kind 1 opens a chooser to compose an email to the support address. Any
 * other kind does nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.MainActivity;

import model.CleanItem;

public final class MainDrawerRateAction implements CleanItem.DrawerActionListener
{
    public final MainActivity activity;
    public final int kind;

    public MainDrawerRateAction(MainActivity activity, int kind)
    {
        this.kind=kind;
        this.activity=activity;
    }

    @Override
    public void runAction()
    {
        switch (kind)
        {
            case 0:
                //google play评分

                FirebaseAnalytics.getInstance(MyApplication.appContext)
                        .logEvent("drawer_rateFiveStars", null);
                try
                {
                    Uri uri = Uri.parse("market://details?id=com.pribeno.phoneboost.cpu.battery" + ".junkcleaner.pro");
                    Intent in = new Intent(Intent.ACTION_VIEW, uri);
                    // Limiting the intent to marketPackage sends it only to that store app; if
                    // starting it throws, the catch shows a short toast with string 2131623977.
                    in.setPackage(activity.marketPackage);
                    // NEW_TASK lets the store page open in its own task.
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(in);
                } catch (Exception ex)
                {
                    Toast.makeText(activity,
                            activity.getString(2131623977),
                            Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case 1:
                // Logs "drawer_helpUsTranslate" but opens the same mail chooser as the feedback
                // action.
                //给我们的邮箱发邮件
                FirebaseAnalytics.getInstance(MyApplication.appContext)
                        .logEvent("drawer_helpUsTranslate", null);
                String address = "support@cleaner.example";
                String address1[] = {address};

                Intent emailAddress = new Intent(Intent.ACTION_SEND);//设置意图
                // The message/rfc822 type makes the chooser offer mail apps, and the recipient
                // goes into EXTRA_EMAIL as a one-element array, as that extra expects.
                emailAddress.setType("message/rfc822");
                emailAddress.putExtra(Intent.EXTRA_EMAIL, address1);
                activity.startActivity(Intent.createChooser(emailAddress,
                        activity.getString(2131623969)));
                break;
        }

    }
}
