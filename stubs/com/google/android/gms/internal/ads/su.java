// Stand-in for a Google Mobile Ads internal ad view (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

public class su {
    public boolean G;
    public Host p;

    public interface Host {
        void i(su view);
    }
}
