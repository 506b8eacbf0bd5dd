// Stand-in for a Google Mobile Ads internal load callback (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

import app.adsdk.AdFailure;

public interface bj {
    void q(AdFailure failure);
}
