// Stand-in for a Google Mobile Ads internal loader (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

public interface ff {
    void k5(int code);
}
