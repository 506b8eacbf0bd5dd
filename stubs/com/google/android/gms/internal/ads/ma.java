// Stand-in for a Google Mobile Ads internal listener set (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

public class ma<T> extends qa<T> {
}
