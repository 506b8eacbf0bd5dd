// Stand-in for a Google Mobile Ads internal holder (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

public class c3_2 {
    public Object d;
}
