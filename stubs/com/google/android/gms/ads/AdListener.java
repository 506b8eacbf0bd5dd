// Stand-in for Google Mobile Ads' AdListener (not usable here); see README.
package com.google.android.gms.ads;

/**
 * Receives an ad's events. Every method is empty; subclasses override the ones they need.
 */
public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
