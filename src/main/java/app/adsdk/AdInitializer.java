package app.adsdk;

import com.google.android.gms.internal.ads.qa;

/** SDK start-up: reports the finished init once and tells its listeners. */
public class AdInitializer {
    public final InitReporter reporter;
    public final qa<InitListener> listeners = new qa<>();

    public AdInitializer(InitReporter reporter) {
        this.reporter = reporter;
    }
}
