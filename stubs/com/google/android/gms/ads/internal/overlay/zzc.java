// Stand-in for a Google Mobile Ads internal overlay class (obfuscated name; not served, see README).
package com.google.android.gms.ads.internal.overlay;

public interface zzc {
    void o5();
}
