// Stand-in for a Google Mobile Ads internal CSI reporter (obfuscated name; not served, see README). b does nothing here.
package com.google.android.gms.internal.ads;

import app.adsdk.ReportParams;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class m_2 {
    public final BlockingQueue<r_2> a = new LinkedBlockingQueue<>();
    public final Map<String, String> b = new LinkedHashMap<>();

    public Map<String, String> a(Map<String, String> base, Map<String, String> extra) {
        Map<String, String> merged = new LinkedHashMap<>(base);
        merged.putAll(extra);
        return merged;
    }

    public void b(Map<String, String> values, ReportParams params) {
    }
}
