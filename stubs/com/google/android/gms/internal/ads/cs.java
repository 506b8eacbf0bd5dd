// Stand-in for a Google Mobile Ads internal advertising-id holder (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class cs {
    public Context a;
    public AdvertisingIdClient f;
    public boolean i;
}
