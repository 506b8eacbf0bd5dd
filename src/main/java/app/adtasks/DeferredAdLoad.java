package app.adtasks;

import com.google.android.gms.internal.ads.df;

/** Runs a loader's load on the executor it was handed to. */
public class DeferredAdLoad implements Runnable {
    private final df loader;

    public DeferredAdLoad(df loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.l5(5);
    }
}
