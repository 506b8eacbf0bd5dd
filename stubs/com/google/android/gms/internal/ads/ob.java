// Stand-in for a Google Mobile Ads internal ad container (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

public class ob {
    public ViewGroup d;
    public View g;
}
