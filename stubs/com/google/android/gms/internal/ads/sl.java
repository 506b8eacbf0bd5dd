// Stand-in for a Google Mobile Ads internal listener type (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

public interface sl {
}
