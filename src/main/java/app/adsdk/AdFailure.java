package app.adsdk;

import com.google.android.gms.internal.ads.cg;

/** A failed ad request and its reason. */
public class AdFailure {
    public final cg reason;

    public AdFailure(cg reason) {
        this.reason = reason;
    }
}
