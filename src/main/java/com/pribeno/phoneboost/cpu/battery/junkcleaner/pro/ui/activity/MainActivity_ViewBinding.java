/*
 * Connects MainActivity's @BindView fields to the views under a given root and clears them again.
 * The constructor looks up each id and assigns the matching public field. unbind nulls every one
 * of those fields and the stored target, so a second unbind throws.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.custom.WaveView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which activity's fields to clear; it is null after unbind.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class, and the quoted field name goes into that error message.
        target.circleOutline = Utils.findRequiredViewAsType(source, R.id.circle_outline, "field 'circleOutline'", ImageView.class);
        target.openDrawer = Utils.findRequiredViewAsType(source, 2131230729, "field 'openDrawer'", ImageView.class);
        target.waveView = Utils.findRequiredViewAsType(source, R.id.waveView, "field 'waveView'", WaveView.class);
        target.drawer_list = Utils.findRequiredViewAsType(source, R.id.drawer_list, "field 'drawer_list'", RecyclerView.class);
        target.junk_clean = Utils.findRequiredViewAsType(source, R.id.junk_clean, "field 'junk_clean'", LinearLayout.class);
        target.phone_booster = Utils.findRequiredViewAsType(source, R.id.phone_booster, "field 'phone_booster'", LinearLayout.class);
        target.cpu_cooler = Utils.findRequiredViewAsType(source, R.id.cpu_cooler, "field 'cpu_cooler'", LinearLayout.class);
        target.battery_saver = Utils.findRequiredViewAsType(source, R.id.battery_saver, "field 'battery_saver'", LinearLayout.class);
        target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
        target.memoryAandT = Utils.findRequiredViewAsType(source, R.id.memory_a_and_t, "field 'memoryAandT'", TextView.class);
        target.junk_clean_msg = Utils.findRequiredViewAsType(source, R.id.junk_clean_msg, "field 'junk_clean_msg'", ImageView.class);
        target.phone_booster_msg = Utils.findRequiredViewAsType(source, R.id.phone_booster_msg, "field 'phone_booster_msg'", ImageView.class);
        target.battery_saver_msg = Utils.findRequiredViewAsType(source, R.id.battery_saver_msg, "field 'battery_saver_msg'", ImageView.class);
        target.cpu_cooler_msg = Utils.findRequiredViewAsType(source, R.id.cpu_cooler_msg, "field 'cpu_cooler_msg'", ImageView.class);
        // No cast is needed because drawer_top is declared as a plain View.
        target.drawer_top = Utils.findRequiredView(source, R.id.drawer_top, "field 'drawer_top'");
        target.cleanButton = Utils.findRequiredViewAsType(source, R.id.clean_button, "field 'cleanButton'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Refuses a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops referring to the activity even while the
        // fields are being reset.
        this.target = null;
        target.circleOutline = null;
        target.openDrawer = null;
        target.waveView = null;
        target.drawer_list = null;
        target.junk_clean = null;
        target.phone_booster = null;
        target.cpu_cooler = null;
        target.battery_saver = null;
        target.percent = null;
        target.memoryAandT = null;
        target.junk_clean_msg = null;
        target.phone_booster_msg = null;
        target.battery_saver_msg = null;
        target.cpu_cooler_msg = null;
        target.drawer_top = null;
        target.cleanButton = null;
    }
}
