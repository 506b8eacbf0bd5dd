/*
 * On click, starts SplashActivity with the fromWho and otherType given at construction, plus a
 * fixed clickType of 3000, then finishes the OutDialogActivity that launched it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.OutDialogActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.SplashActivity;

public final class SplashLaunchListener implements View.OnClickListener {

    public final OutDialogActivity activity;

    public final int fromWho;

    public final int otherType;

    public SplashLaunchListener(OutDialogActivity activity, int fromWho, int otherType) {
        this.activity = activity;
        this.fromWho = fromWho;
        this.otherType = otherType;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, SplashActivity.class);

        // fromWho and otherType are passed through unchanged as int extras.
        intent.putExtra("fromWho", fromWho);
        intent.putExtra("otherType", otherType);
        intent.putExtra("clickType", 3000);
        activity.startActivity(intent);

        activity.finish();
    }
}
