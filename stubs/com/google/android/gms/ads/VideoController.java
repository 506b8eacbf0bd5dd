// Stand-in for Google Mobile Ads' VideoController (not usable here); see README.
package com.google.android.gms.ads;

/**
 * The video controller of a plain ad, which has no video: its callbacks are kept but never called.
 */
public final class VideoController {

    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
