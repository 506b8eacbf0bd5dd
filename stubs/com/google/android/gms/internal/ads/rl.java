// Stand-in for a Google Mobile Ads internal load error (obfuscated name; not served, see README). c makes one from its code.
package com.google.android.gms.internal.ads;

public class rl {
    public final cg code;

    rl(cg code) {
        this.code = code;
    }

    public static rl c(cg code, Object message, Object cause) {
        return new rl(code);
    }
}
