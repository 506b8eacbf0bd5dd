/*
 * Click handler for two booster-screen controls, chosen by mode. Mode 0 finishes the activity. Any
 * other mode runs the boost through ActionClickListener after a 500 ms debounce kept in the
 * activity's endTime field.
 */
package app.ui.listeners;

import android.view.View;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.BoosterActivity;

import java.util.Calendar;

public final class BoosterClickListener implements View.OnClickListener {

  public final int mode;
  public final BoosterActivity activity;

  public BoosterClickListener(BoosterActivity boosterActivity, int i) {
    mode = i;
    this.activity = boosterActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        // Closes the booster screen with no debounce and no preference writes.
        activity.finish();
        break;
      default:
        BoosterActivity boosterActivity = activity;
        // Clicks within 500 ms of the last one are ignored; any other click runs the boost, as
        // actionButton does.
        if (boosterActivity.endTime == 0L
            || Calendar.getInstance().getTimeInMillis()
                - boosterActivity.endTime
            > 500L) {
          // endTime is updated before the boost runs, so a second tap that arrives while the boost
          // is starting is dropped.
          boosterActivity.endTime = Calendar.getInstance().getTimeInMillis();
          new ActionClickListener(boosterActivity).onClick(view);
        }
    }
  }
}
