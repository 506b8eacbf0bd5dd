// Stand-in for a Google Mobile Ads internal request holder (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

public class re {
    public rf d;
}
