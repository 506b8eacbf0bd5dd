// Stand-in for Google Mobile Ads' UnifiedNativeAd (not usable here); see README.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

/**
 * A plain native ad made from its request: the ad unit id is the headline, the texts are plain,
 * the icon and main image are solid colours, and there is no video. Clicks on it, counted by
 * UnifiedNativeAdView, go to adListener.
 */
public class UnifiedNativeAd {

    final AdListener adListener;
    private final String headline;
    private final NativeAd.Image icon = new NativeAd.Image(new ColorDrawable(Color.GRAY));
    private final MediaContent mediaContent = new MediaContent(new ColorDrawable(Color.LTGRAY));
    private final VideoController videoController = new VideoController();

    public UnifiedNativeAd(String adUnitId, AdListener adListener) {
        this.headline = adUnitId;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return "Stand-in native ad";
    }

    public String getCallToAction() {
        return "Learn more";
    }

    public String getAdvertiser() {
        return "Google";
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
