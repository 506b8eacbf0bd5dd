package app.adsdk;

import android.os.RemoteException;

/** Holds the listener an ad load reports its failure to; null when nobody listens. */
public class AdCallbackHolder {
    public Listener listener;

    public interface Listener {
        void onAdFailedToLoad(int errorCode) throws RemoteException;
    }
}
