// Stand-in for a Google Mobile Ads internal listener set (obfuscated name; not served, see README). E0 applies an action to each listener.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class qa<T> {
    public final List<T> a = new CopyOnWriteArrayList<>();

    public void E0(sa<T> action) {
        for (T listener : a) {
            action.a(listener);
        }
    }
}
