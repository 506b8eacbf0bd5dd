// Stand-in for Google Mobile Ads' InitializationStatus (not usable here); see README.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
