// Stand-in for a Google Mobile Ads internal remote callback (obfuscated name; not served, see README).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface j7 {
    void D3(int code) throws RemoteException;
}
