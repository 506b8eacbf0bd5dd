// Stand-in for a Google Mobile Ads internal CSI request (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

import app.adsdk.ReportParams;

import java.util.Map;

public class r_2 {
    private final ReportParams params;
    private final Map<String, String> values;

    public r_2(ReportParams params, Map<String, String> values) {
        this.params = params;
        this.values = values;
    }

    public ReportParams c() {
        return params;
    }

    public Map<String, String> d() {
        return values;
    }
}
