/*
 * Abstract base for activities built on data binding. onCreate registers the instance in
 * ActivityRegistry under its class name, loads AppPrefs and inflates getLayoutId() through
 * DataBindingUtil. It then calls the subclass hooks in a fixed order: init, initBinding,
 * setupViews, lifecycle owner, setupListeners, setupData. Pause, resume, stop and destroy each
 * call a subclass hook before the superclass callback, and destroy also drops the registry entry.
 * Two helpers render a native ad into a FrameLayout: one from a TTFeedAd the caller passes in, one
 * from the first UnifiedNativeAd cached in MyApplication.nativeAds.
 */
package com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import util.ActivityRegistry;
import utils.AppPrefs;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.R;
import com.pribeno.phoneboost.cpu.battery.junkcleaner.pro.application.MyApplication;

abstract public class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Assigned in onCreate before any hook runs and null until then, so subclass field
     * initializers must not read it.
     */
    public T binding;
    /**
     * Also assigned in onCreate before init(), so every hook can rely on it.
     */
    public AppPrefs prefsHelper;

    /**
     * Inflates ad_csj1 with attach set to false and fills it from the ad: headline, optional
     * source and description, button text, logo bitmap, and Glide-loaded icon and image. It
     * registers the view for interaction and then makes it the container's only child.
     * MyApplication.feedAds is cleared even though the ad arrives as a parameter, so the shared
     * cache is emptied whenever an ad is shown.
     */
    public void showCsjFeedAd(FrameLayout container, TTFeedAd ad) {
        final View adView = LayoutInflater.from(this).inflate(R.layout.ad_csj1, container, false);
        if (adView == null) {
            return;
        }
        MyApplication.feedAds.clear();


        RelativeLayout adsLayout = adView.findViewById(R.id.ad_container);
        ImageView adImage = adView.findViewById(R.id.ad_media);
        TextView adDiscription = adView.findViewById(R.id.txt_des_ads);
        ImageView adLogo = adView.findViewById(R.id.im_logo_ad);
        TextView adCTA = adView.findViewById(R.id.ad_call_to_action);
        ImageView adIcon = adView.findViewById(R.id.ad_app_icon);
        TextView adHeadline = adView.findViewById(R.id.ad_headline);
        TextView adAdvertiser = adView.findViewById(R.id.ad_advertiser);

        adHeadline.setText(ad.getTitle());
        // A null or empty source hides the advertiser line with GONE so it takes no space. The
        // description below follows the same rule.
        if (TextUtils.isEmpty(ad.getSource())) {
            adAdvertiser.setVisibility(View.GONE);

        } else {
            adAdvertiser.setVisibility(View.VISIBLE);
            adAdvertiser.setText(ad.getSource());
        }
        if (TextUtils.isEmpty(ad.getDescription())) {
            adDiscription.setVisibility(View.GONE);

        } else {
            adDiscription.setVisibility(View.VISIBLE);
            adDiscription.setText(ad.getDescription());
        }
        adCTA.setText(ad.getButtonText());
        adLogo.setImageBitmap(ad.getAdLogo());
        Glide.with(BaseActivity.this).load(ad.getIcon().getImageUrl()).into(adIcon);
        // Only the first entry of the image list is loaded into the media image.
        Glide.with(BaseActivity.this).load(ad.getImageList().get(0).getImageUrl()).into(adImage);

        // The whole ad view and adsLayout are handed to the SDK. onAdClicked does nothing, while
        // creative clicks and impressions each log their own Firebase event.
        ad.registerViewForInteraction((ViewGroup) adView, adsLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {

            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("native1_csj_ad_click", null);

            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                FirebaseAnalytics.getInstance(MyApplication.appContext).logEvent("native1_csj_ad_display", null);

            }
        });
        // Clearing first means repeated calls replace the earlier ad instead of stacking views.
        container.removeAllViews();
        container.addView(adView);

    }

    /**
     * Returns true only when index 0 holds a non-null, unexpired ad that was rendered. Otherwise
     * it returns false and leaves the container untouched. Because the list is cleared only after
     * both checks pass, an expired ad stays in the cache.
     */
    public boolean showNativeAd(FrameLayout container) {
        if (MyApplication.nativeAds != null && MyApplication.nativeAds.size() > 0) {
            final UnifiedNativeAd ad = MyApplication.nativeAds.get(0);
            if (ad == null) {
                return false;
            }
            if (MyApplication.isNativeAdExpired()) {
                return false;
            }
            // The ad is consumed here, so a second call returns false until something refills
            // nativeAds.
            MyApplication.nativeAds.clear();

            // Inflated with no parent, so the root's XML width and height are dropped and
            // FrameLayout's default layout params apply on addView.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified1, null);

            MediaView mediaView = adView.findViewById(R.id.ad_media);
            // Each asset view is registered on the UnifiedNativeAdView so the SDK knows which
            // child shows which asset.
            adView.setMediaView(mediaView);

            ImageView imIcon = adView.findViewById(R.id.ad_app_icon);
            adView.setIconView(imIcon);

            TextView headline = adView.findViewById(R.id.ad_headline);
            adView.setHeadlineView(headline);

            TextView txtDes = adView.findViewById(R.id.txt_des_ads);
            adView.setBodyView(txtDes);

            TextView butContinue = adView.findViewById(R.id.ad_call_to_action);
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            adView.setCallToActionView(butContinue);

            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
            adView.getMediaView().setMediaContent(ad.getMediaContent());
            // update body
            if (TextUtils.isEmpty(ad.getBody())) {
                // Body and call-to-action use INVISIBLE and keep their space, while icon and
                // advertiser use GONE and collapse.
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(ad.getBody());
            }

            if (TextUtils.isEmpty(ad.getCallToAction())) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
            }
            if (ad.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(ad.getAdvertiser())) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Called after every asset view has been filled in.
            adView.setNativeAd(ad);
            VideoController vc = ad.getVideoController();
            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }

            container.removeAllViews();
            container.addView(adView);
            return true;
        }
        return false;
    }


    /**
     * Layout resource given to DataBindingUtil.setContentView. Its generated binding class must be
     * T, or the assignment to binding fails.
     */
    public abstract int getLayoutId();


    /**
     * First hook. At this point binding and prefsHelper are already set.
     */
    public abstract void init();

    /**
     * Runs before binding gets this activity as lifecycle owner. setupListeners and setupData run
     * after that.
     */
    public abstract void setupViews(T binding);

    public abstract void setupListeners(T binding);

    /**
     * Optional hook with an empty default, called between init and setupViews.
     */
    public void initBinding(T binding) {
    }

    /**
     * Optional hook with an empty default and the last step of onCreate.
     */
    public void setupData(T binding) {
    }

    /**
     * Called from onDestroy after the registry entry is removed and before super.onDestroy.
     */
    public abstract void releaseResources();

    /**
     * pauseWork, resumeWork and stopWork each run before the matching superclass callback.
     */
    public abstract void pauseWork();

    public abstract void resumeWork();

    public abstract void stopWork();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keyed by class name, so a second live instance of the same class overwrites the first
        // one's entry.
        ActivityRegistry.getInstance().activities.put(getClass().getName(), this);
        prefsHelper = AppPrefs.getInstance(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        init();
        initBinding(binding);
        setupViews(binding);
        // Set between setupViews and setupListeners so that bound LiveData follows this activity's
        // lifecycle.
        binding.setLifecycleOwner(this);
        setupListeners(binding);
        setupData(binding);
    }

    @Override
    public void onPause() {
        pauseWork();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        ActivityRegistry registry = ActivityRegistry.getInstance();
        String name = getClass().getName();
        // Removal goes by class name only, not by instance.
        if (registry.activities.containsKey(name)) {
            registry.activities.remove(name);
        }
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        resumeWork();
        super.onResume();
    }

    @Override
    public void onStop() {
        stopWork();
        super.onStop();
    }
}
