// Stand-in for a Google Mobile Ads internal loader (obfuscated name; not served, see README). l5 does nothing here.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class df {
    public Executors a;

    public void l5(int code) {
    }

    public interface Executors {
        Executor e();
    }
}
