// Stand-in for Google Mobile Ads' AdRequest (not usable here); see README.
package com.google.android.gms.ads;

/**
 * One ad request. The stand-in fills every request, so it carries no targeting.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
