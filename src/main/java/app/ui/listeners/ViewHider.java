/*
 * Runnable that hides the animation view on either the battery screen or the CPU screen, chosen by
 * constructor. Mode 0 targets BatteryActivity and any other mode targets CPUActivity. Each
 * activity's binding field is cast to that screen's binding class before its animationView is made
 * INVISIBLE.
 */
package app.ui.listeners;

import android.view.View;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityBatteryBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityCPUBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.BatteryActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.CPUActivity;

public final class ViewHider implements Runnable {

  /**
   * 0 for the battery screen, 1 for the CPU screen; any value other than 0 takes the CPU branch.
   */
  public final int mode;
  public final Object target;

  @Override
  public final void run() {
    switch (this.mode) {
      // INVISIBLE keeps the view's layout space, so surrounding views do not shift when the
      // animation disappears.
      case 0:
        ((ActivityBatteryBinding) ((BatteryActivity) this.target)
            .binding)
            .animationView
            .setVisibility(View.INVISIBLE);
        return;
      default:
        ((ActivityCPUBinding) ((CPUActivity) this.target)
            .binding)
            .animationView
            .setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Mode 0 selects the battery binding cast in run.
   */
  public ViewHider(BatteryActivity battery) {
    mode = 0;
    target = battery;
  }

  public ViewHider(CPUActivity CPU) {
    mode = 1;
    target = CPU;
  }
}
