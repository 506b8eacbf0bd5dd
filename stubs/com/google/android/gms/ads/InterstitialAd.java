// Stand-in for Google Mobile Ads' InterstitialAd (not usable here); see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Every load is filled on the main looper. Nothing is displayed: show() reports opened,
 * impression and closed at once, and the ad then counts as used.
 */
public final class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    // Nothing is displayed, so the unit id and immersive mode change nothing.
    public void setAdUnitId(String adUnitId) {
    }

    public void setImmersiveMode(boolean immersiveMode) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(() -> {
            loaded = true;
            adListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        handler.post(() -> {
            adListener.onAdOpened();
            adListener.onAdImpression();
            adListener.onAdClosed();
        });
    }
}
