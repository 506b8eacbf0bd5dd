// Stand-in for a Google Mobile Ads internal error-code enum (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

public enum cg {
    NO_FILL, APP_ID_MISSING, INVALID_AD_UNIT_ID
}
