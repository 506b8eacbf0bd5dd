// Stand-in for a Google Mobile Ads internal request listeners (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

import app.adsdk.LoadFailureListener;

public class rf {
    public LoadFailureListener d;
    public Loaded e;

    public interface Loaded {
        void onAdLoaded();
    }
}
