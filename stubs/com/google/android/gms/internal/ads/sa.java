// Stand-in for a Google Mobile Ads internal listener action (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

public interface sa<T> {
    void a(T listener);
}
