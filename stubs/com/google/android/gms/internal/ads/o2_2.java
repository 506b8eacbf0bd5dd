// Stand-in for a Google Mobile Ads internal service connection (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

public class o2_2 {
    public Connection a;

    public interface Connection {
        void disconnect();
    }
}
