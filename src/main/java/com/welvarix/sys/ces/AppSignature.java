/*
 * Builds strings that identify the app and its requests. getAppSignature hashes the app's own
 * signing certificate. signRequest joins the caller's text, SdkContext's aid, the device id and a
 * timestamp, passes the bytes through CryptoUtils and hex-encodes the result. Both methods catch
 * every Throwable and return a fixed fallback instead of throwing.
 */
package com.welvarix.sys.ces;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.util.Calendar;

import appcontext.AppContextProvider;
import hexcodec.HexEncoder;

public final class AppSignature {
    public static String getAppSignature() {
        try {
            // The SdkContext context is used first; AppContextProvider is used only when that
            // context is null.
            Context context = SdkContext.getInstance().context;

            if (context == null) {
                context = AppContextProvider.getContext();
                context = context.getApplicationContext();
            }

            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed. SHA-1 gives 20 bytes, so the result is 40
            // upper-case hex characters.
            byte[] signatureBytes = packageInfo.signatures[0].toByteArray();
            MessageDigest mdSignature = MessageDigest.getInstance("SHA1");
            byte[] digest = mdSignature.digest(signatureBytes);

            return HexEncoder.encode(digest).toUpperCase();
        } catch (Throwable e) {
            // fall through to the all-zero digest
        }

        return "0000000000000000000000000000000000000000";
    }

    public static String signRequest(String str) {
        // Seconds since the epoch, truncated to int.
        int timestamp = (int) (Calendar.getInstance().getTimeInMillis() / 1000L);
        String aid = SdkContext.getAid();
        String deviceId = SdkContext.getDeviceId();

        String signature = "";
        try {
            String r = str + "_" + aid + "_" + deviceId + "_" + timestamp;
            signature = HexEncoder.encode((byte[]) CryptoUtils.meta(601, null, r.getBytes()));
        } catch (Throwable e) {
            // signing failed; an empty signature is returned
        }

        return signature;
    }

}
