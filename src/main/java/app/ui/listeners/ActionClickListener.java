/*
 * Handles the main action button on three screens, chosen by the constructor that built it. Mode 0
 * boosts from the booster screen, mode 1 cleans junk, and mode 2 starts from the privacy screen.
 * The boost and clean paths go ahead only when at least one list item is selected. They then log
 * an analytics event, store a timestamp in the activity's preferences, open AnimationActivity with
 * a fromWho code and finish; otherwise they show a toast. The privacy path requires the agreement
 * flag, records the first launch and opens MainActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import events.BufferSizeEvent;
import model.MyPackageInfo;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.AnimationActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.BoosterActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.JunkCleanActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.MainActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.PrivacyActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Iterator;

public final class ActionClickListener implements View.OnClickListener {

  /**
   * Set only by the constructors (0, 1 or 2); it selects both the branch in onClick and the type
   * that target is cast to.
   */
  public final int mode;
  public final Object target;

  @Override
  public final void onClick(View view) {
    int i = this.mode;
    // Starts true and is cleared only when a scan runs past the end of the list without finding a
    // chosen item. An empty list therefore yields false and shows the toast.
    boolean anySelected = true;
    Object obj = this.target;
    switch (i) {
      case 0:
        BoosterActivity boosterActivity = (BoosterActivity) obj;
        Iterator it = boosterActivity.items.iterator();
        while (true) {
          if (!it.hasNext()) {
            anySelected = false;
            break;
          } else if (((MyPackageInfo) it.next()).isBeChosen()) {
            break;
          }
        }
        if (anySelected) {
          FirebaseAnalytics.getInstance(
                  MyApplication.appContext)
              .logEvent("booster_boost", null);
          // Stores the boost time in epoch milliseconds under BoosterTimeStamp before the screen
          // closes.
          boosterActivity.preferences.editor.putLong(
              "BoosterTimeStamp", Calendar.getInstance().getTimeInMillis());
          boosterActivity.preferences.editor.apply();
          Intent intent = new Intent(boosterActivity, AnimationActivity.class);
          // fromWho tells AnimationActivity which screen started it: 5 for boost here and 4 for
          // junk clean below.
          intent.putExtra("fromWho", 5);
          boosterActivity.startActivity(intent);
          // Finishing removes this screen from the back stack, so pressing back on the animation
          // does not return here.
          boosterActivity.finish();
          return;
        }
        Toast.makeText(
                boosterActivity, boosterActivity.getString(R.string.Please_choose_at_least_one_before_cleaning_up), Toast.LENGTH_SHORT)
            .show();
        return;
      case 1:
        JunkCleanActivity junkCleanActivity = (JunkCleanActivity) obj;
        int index = 0;
        while (true) {
          if (index >= junkCleanActivity.junkItems.size()) {
            anySelected = false;
            break;
          } else if (junkCleanActivity.junkItems.get(index).selected) {
            break;
          } else {
            index++;
          }
        }
        if (anySelected) {
          FirebaseAnalytics.getInstance(
                  MyApplication.appContext)
              .logEvent("junkClean_clean", null);
          junkCleanActivity.preferences.editor.putLong(
              "JunkTimeStamp", Calendar.getInstance().getTimeInMillis());
          junkCleanActivity.preferences.editor.apply();
          // The cleaned size is saved under CleanJunkBufferSize and also posted on the default
          // EventBus, so subscribers receive the new value before the animation screen opens.
          junkCleanActivity.preferences.editor.putFloat("CleanJunkBufferSize", junkCleanActivity.totalMemory);
          junkCleanActivity.preferences.editor.apply();
          EventBus.getDefault().post(new BufferSizeEvent(junkCleanActivity.totalMemory));
          Intent intent2 = new Intent(junkCleanActivity, AnimationActivity.class);
          // The animation screen gets the size already formatted as text by the activity's
          // sizeFormat, not the raw float.
          intent2.putExtra("memory", junkCleanActivity.sizeFormat.format(junkCleanActivity.totalMemory));
          intent2.putExtra("fromWho", 4);
          junkCleanActivity.startActivity(intent2);
          junkCleanActivity.finish();
          return;
        }
        Toast.makeText(junkCleanActivity, junkCleanActivity.getString(R.string.Please_choose_at_least_one_before_cleaning_up), Toast.LENGTH_SHORT).show();
        return;
      // Reached for mode 2, the only other value a constructor sets, so the cast to
      // PrivacyActivity matches the target.
      default:
        PrivacyActivity privacyActivity = (PrivacyActivity) obj;
        if (privacyActivity.privacyAccepted) {
          FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("privacy_startButton",
              null);
          // Writes 1 under firstLunch once the user has agreed and pressed start.
          privacyActivity.prefs.editor.putInt("firstLunch", 1);
          privacyActivity.prefs.editor.apply();
          privacyActivity.startActivity(new Intent(privacyActivity, MainActivity.class));
          privacyActivity.finish();
        } else {
          Toast.makeText(privacyActivity, privacyActivity.getString(R.string.Please_agree_to_the_user_agreement_first), Toast.LENGTH_SHORT)
              .show();
        }
    }
  }

  /**
   * Mode 0 routes clicks to the booster branch.
   */
  public ActionClickListener(BoosterActivity boosterActivity) {
    mode = 0;
    this.target = boosterActivity;
  }

  /**
   * Mode 1 routes clicks to the junk-clean branch.
   */
  public ActionClickListener(JunkCleanActivity junkCleanActivity) {
    mode = 1;
    this.target = junkCleanActivity;
  }

  /**
   * Mode 2 falls to the default branch in onClick.
   */
  public ActionClickListener(PrivacyActivity privacyActivity) {
    mode = 2;
    this.target = privacyActivity;
  }
}
