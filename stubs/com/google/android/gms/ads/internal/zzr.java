// Stand-in for a Google Mobile Ads internal registry (obfuscated name; not served, see README).
package com.google.android.gms.ads.internal;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

public class zzr {
    private static final zzr instance = new zzr();

    public final Collection<Object> items = new ConcurrentLinkedQueue<>();

    public static zzr zzln() {
        return instance;
    }
}
