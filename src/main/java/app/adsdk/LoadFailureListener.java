package app.adsdk;

import com.google.android.gms.internal.ads.rl;

/** Told when an ad load fails. */
public interface LoadFailureListener {
    void onLoadFailed(rl failure);
}
