/*
 * Connects layout resources to their generated binding classes for Android data binding. A layout
 * resource id is first turned into a small internal code through layoutIdByResId. The root view's
 * tag is then checked against the expected "layout/<name>_0" string before the matching binding
 * class is built. getLayoutId runs the other way, from a tag string back to a resource id, through
 * InnerLayoutIdLookup. All lookup tables are static and filled once in static initializers.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityAnimationBindingImpl;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityBatteryBindingImpl;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityBoosterBindingImpl;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityCPUBindingImpl;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityJunkCleanBindingImpl;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityMainBindingImpl;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityPrivacyBindingImpl;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivitySplashBindingImpl;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivitySuccessBindingImpl;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.ActivityWebBindingImpl;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.GntMediumTemplateView1BindingImpl;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.databinding.GntMediumTemplateView2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes run from 1 to 12 and none is 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats any result at or below 0 as an unregistered layout.
   */
  private static final int LAYOUT_ACTIVITYANIMATION = 1;

  private static final int LAYOUT_ACTIVITYBATTERY = 2;

  private static final int LAYOUT_ACTIVITYBOOSTER = 3;

  private static final int LAYOUT_ACTIVITYCPU = 4;

  private static final int LAYOUT_ACTIVITYJUNKCLEAN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPRIVACY = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYSUCCESS = 9;

  private static final int LAYOUT_ACTIVITYWEB = 10;

  private static final int LAYOUT_GNTMEDIUMTEMPLATEVIEW1 = 11;

  private static final int LAYOUT_GNTMEDIUMTEMPLATEVIEW2 = 12;

  /**
   * Keyed by R.layout resource id and valued by the codes above. Adding a layout needs an entry
   * here, a new code, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  public static final SparseIntArray layoutIdByResId = new SparseIntArray(12);

  static {
    layoutIdByResId.put(com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_animation, LAYOUT_ACTIVITYANIMATION);
    layoutIdByResId.put(com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_battery, LAYOUT_ACTIVITYBATTERY);
    layoutIdByResId.put(com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_booster, LAYOUT_ACTIVITYBOOSTER);
    layoutIdByResId.put(com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_c_p_u, LAYOUT_ACTIVITYCPU);
    layoutIdByResId.put(com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_junk_clean, LAYOUT_ACTIVITYJUNKCLEAN);
    layoutIdByResId.put(com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdByResId.put(com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    layoutIdByResId.put(com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIdByResId.put(com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_success, LAYOUT_ACTIVITYSUCCESS);
    layoutIdByResId.put(com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIdByResId.put(com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.gnt_medium_template_view1, LAYOUT_GNTMEDIUMTEMPLATEVIEW1);
    layoutIdByResId.put(com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.gnt_medium_template_view2, LAYOUT_GNTMEDIUMTEMPLATEVIEW2);
  }

  public DataBinderMapperImpl() {
  }

  /**
   * Returns a one-element list holding the base adapters mapper from the data binding library, so
   * the data binding runtime also consults that mapper.
   */
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public String convertBrIdToString(int localId) {
    // Only id 0 is registered in InnerBrLookup, mapped to "_all"; SparseArray.get yields null for
    // any other id.
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalLayoutId = layoutIdByResId.get(layoutId);
    if(internalLayoutId <= 0) {
      // There is no layout registered at the given layout id.
      return null;
    }
    // Only the first view's tag is checked. A missing tag throws; otherwise every path ends in
    // null, because no layout has a case in this overload.
    Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.activity_web gives code 10, while an id never put in layoutIdByResId gives
    // 0 and returns null.
    int internalLayoutId = layoutIdByResId.get(layoutId);
    if(internalLayoutId <= 0) {
      // There is no layout registered at the given layout id.
      return null;
    }
    // A null tag is an error rather than a soft miss, unlike an unknown layout id.
    Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each case accepts only the exact tag "layout/<layout name>_0" and throws
    // IllegalArgumentException for any other tag, so a view tagged for another layout is never
    // wrapped in the wrong binding. For example, code 6 with tag "layout/activity_main_0" builds
    // ActivityMainBindingImpl, while code 6 with "layout/activity_web_0" throws.
    switch(internalLayoutId) {
      case  LAYOUT_ACTIVITYANIMATION: {
        if ("layout/activity_animation_0".equals(tag)) {
          return new ActivityAnimationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATTERY: {
        if ("layout/activity_battery_0".equals(tag)) {
          return new ActivityBatteryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOSTER: {
        if ("layout/activity_booster_0".equals(tag)) {
          return new ActivityBoosterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_booster is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCPU: {
        // The layout resource is named activity_c_p_u, so the tag uses that spelling rather than
        // the class name.
        if ("layout/activity_c_p_u_0".equals(tag)) {
          return new ActivityCPUBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_c_p_u is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJUNKCLEAN: {
        if ("layout/activity_junk_clean_0".equals(tag)) {
          return new ActivityJunkCleanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_junk_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new ActivityPrivacyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUCCESS: {
        if ("layout/activity_success_0".equals(tag)) {
          return new ActivitySuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_GNTMEDIUMTEMPLATEVIEW1: {
        if ("layout/gnt_medium_template_view1_0".equals(tag)) {
          return new GntMediumTemplateView1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gnt_medium_template_view1 is invalid. Received: " + tag);
      }
      case  LAYOUT_GNTMEDIUMTEMPLATEVIEW2: {
        if ("layout/gnt_medium_template_view2_0".equals(tag)) {
          return new GntMediumTemplateView2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gnt_medium_template_view2 is invalid. Received: " + tag);
      }
    }
    // Reached only for a code without a case. The static block stores only codes 1 to 12, and each
    // of them has a case that returns or throws.
    return null;
  }

  /**
   * A null tag and a tag missing from InnerLayoutIdLookup both give 0. The null check on the boxed
   * value keeps unboxing from failing.
   */
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holding the table in a nested class means it is filled when InnerBrLookup is first used, not
   * when DataBinderMapperImpl loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must be exactly the strings compared in getDataBinder's switch, since getLayoutId turns a
   * root tag back into the same resource ids that layoutIdByResId maps.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_animation_0", com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_animation);
      sKeys.put("layout/activity_battery_0", com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_battery);
      sKeys.put("layout/activity_booster_0", com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_booster);
      sKeys.put("layout/activity_c_p_u_0", com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_c_p_u);
      sKeys.put("layout/activity_junk_clean_0", com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_junk_clean);
      sKeys.put("layout/activity_main_0", com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_main);
      sKeys.put("layout/activity_privacy_0", com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_privacy);
      sKeys.put("layout/activity_splash_0", com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_splash);
      sKeys.put("layout/activity_success_0", com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_success);
      sKeys.put("layout/activity_web_0", com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.activity_web);
      sKeys.put("layout/gnt_medium_template_view1_0", com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.gnt_medium_template_view1);
      sKeys.put("layout/gnt_medium_template_view2_0", com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R.layout.gnt_medium_template_view2);
    }
  }
}
