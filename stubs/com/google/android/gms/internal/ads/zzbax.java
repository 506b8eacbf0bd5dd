// Stand-in for a Google Mobile Ads internal media view (obfuscated name; not served, see README). h does nothing here.
package com.google.android.gms.internal.ads;

public class zzbax {
    public void h(String event, String... args) {
    }
}
