// Stand-in for a Google Mobile Ads internal debug-gesture helper (obfuscated name; not served, see README). Does nothing here.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.view.MotionEvent;

public class zzad {
    public int f;

    public zzad(Context context, String adUnitId) {
    }

    public void zzu(String value) {
    }

    public void zzd(MotionEvent event) {
    }

    public void showDialog() {
    }
}
