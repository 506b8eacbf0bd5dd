/*
 * One click handler for several screens' navigation controls; the constructor used picks the mode
 * and the target object that onClick casts back. The booster and junk-clean buttons finish their
 * activity, and the main screen's button opens the navigation drawer. A CleanItem runs its action,
 * the privacy screen opens the bundled policy page in WebActivity, and WebActivity's button closes
 * it. Only the constructors set the mode, so each cast matches its target.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import model.CleanItem;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityMainBinding;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.BoosterActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.JunkCleanActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.PrivacyActivity;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.ui.activity.WebActivity;

import java.util.Calendar;

public final class NavigationClickListener implements View.OnClickListener {

  /**
   * Values: 0 booster, 1 junk clean, 2 main binding, 3 CleanItem, 4 privacy; 5 falls to the
   * default branch. The constructors do not assign them in declaration order.
   */
  public final int mode;
  public final Object target;

  public NavigationClickListener(BoosterActivity boosterActivity) {
    this.mode = 0;
    this.target = boosterActivity;
  }

  public NavigationClickListener(JunkCleanActivity junkCleanActivity) {
    this.mode = 1;
    this.target = junkCleanActivity;
  }

  public NavigationClickListener(ActivityMainBinding activityMainBinding) {
    this.mode = 2;
    this.target = activityMainBinding;
  }

  public NavigationClickListener(PrivacyActivity privacyActivity) {
    this.mode = 4;
    this.target = privacyActivity;
  }

  public NavigationClickListener(WebActivity webActivity) {
    this.mode = 5;
    this.target = webActivity;
  }

  public NavigationClickListener(CleanItem cleanItem) {
    this.mode = 3;
    this.target = cleanItem;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    Object obj = this.target;
    switch (mode) {
      case 0:
        BoosterActivity boosterActivity = (BoosterActivity) obj;
        // Clicks within 500 ms of the last one are ignored; any other click finishes the screen.
        if (boosterActivity.startTime == 0L
            || Calendar.getInstance().getTimeInMillis()
                - boosterActivity.startTime
            > 500L) {
          // startTime is a separate field from the endTime used by BoosterClickListener, so back
          // taps and boost taps are throttled independently.
          boosterActivity.startTime = Calendar.getInstance().getTimeInMillis();
          boosterActivity.finish();
        }
        break;
      case 1:
        ((JunkCleanActivity) obj).finish();
        break;
      case 2:
        ActivityMainBinding activityMainBinding = (ActivityMainBinding) obj;
        FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("home_clean", null);
        // Opens the drawer from the start edge, which is the left side in left-to-right layouts.
        activityMainBinding.drawerLayout.openDrawer(GravityCompat.START);
        break;
      case 3:
        ((CleanItem) obj).action.runAction();
        break;
      case 4:
        PrivacyActivity privacyActivity = (PrivacyActivity) obj;
        Intent intent3 = new Intent(privacyActivity, WebActivity.class);
        // Passes the policy page packaged in the app's assets as the url extra for WebActivity.
        intent3.putExtra("url", "file:///android_asset/html/Privacy_Policy.html");
        privacyActivity.startActivity(intent3);
        break;
      // Only mode 5, set by the WebActivity constructor, reaches this branch.
      default:
        WebActivity webActivity = (WebActivity) obj;
        webActivity.finish();
        break;
    }
  }
}
