// Stand-in for Google Mobile Ads' VideoOptions (not usable here); see README.
package com.google.android.gms.ads;

/**
 * Video settings. The stand-in's ads have no video, so they change nothing.
 */
public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
