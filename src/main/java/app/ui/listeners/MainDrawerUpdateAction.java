/*
 * Performs one of two drawer actions chosen by kind and logs an analytics event before each. Kind
 * 0 logs drawer_update and opens the app's page in the store app given by the activity's
 * marketPackage. Kind 1 logs drawer_feedBack and opens a chooser for an email to support. Other
 * kind values do nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.MainActivity;

import model.CleanItem;

public final class MainDrawerUpdateAction implements CleanItem.DrawerActionListener
{
    public final MainActivity activity;
    public final int kind;

    public MainDrawerUpdateAction(MainActivity activity, int kind)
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
                //打开应用商店

                FirebaseAnalytics.getInstance(MyApplication.appContext)
                        .logEvent("drawer_update", null);

                // Any exception from starting the store, such as no app handling the market URI,
                // is caught and shown as a short toast of string 2131623977.
                try
                {
                    Uri uri = Uri.parse("market://details?id=com.pribeno.phoneboost.cpu.battery" + ".junkcleaner.pro");
                    Intent in = new Intent(Intent.ACTION_VIEW, uri);
                    in.setPackage(activity.marketPackage);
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

                //给我们的邮箱发邮件
                FirebaseAnalytics.getInstance(MyApplication.appContext)
                        .logEvent("drawer_feedBack", null);
                String address = "support@cleaner.example";
                String address1[] = {address};

                // The rfc822 type and the single-element recipient array make the chooser offer
                // mail apps with the address filled in; the chooser's title is string 2131623969.
                Intent emailAddress = new Intent(Intent.ACTION_SEND);//设置意图
                emailAddress.setType("message/rfc822");
                emailAddress.putExtra(Intent.EXTRA_EMAIL, address1);
                activity.startActivity(Intent.createChooser(emailAddress,
                        activity.getString(2131623969)));
                break;
        }



    }
}
