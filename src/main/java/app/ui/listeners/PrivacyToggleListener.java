/*
 * Flips the privacy-acceptance flag on PrivacyActivity on each click and swaps the binding's icon
 * to match, so after a click the image reflects the new flag value.
 */
package app.ui.listeners;

import android.graphics.BitmapFactory;
import android.view.View;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityPrivacyBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.PrivacyActivity;

public final class PrivacyToggleListener implements View.OnClickListener {
    public final PrivacyActivity activity;
    public final ActivityPrivacyBinding binding;
    public PrivacyToggleListener(PrivacyActivity activity, ActivityPrivacyBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }
    @Override
    public void onClick(View v) {
        PrivacyActivity act = this.activity;
        ActivityPrivacyBinding b = this.binding;
        // When accepted, icon resource 2131492921 is shown and the flag becomes false. Otherwise
        // 2131492920 is shown and the flag becomes true.
        if (act.privacyAccepted) {
            b.iconView.setImageBitmap(BitmapFactory.decodeResource(act.getResources(), 2131492921));
            act.privacyAccepted = false;
        } else {
            b.iconView.setImageBitmap(BitmapFactory.decodeResource(act.getResources(), 2131492920));
            act.privacyAccepted = true;
        }
    }
}
