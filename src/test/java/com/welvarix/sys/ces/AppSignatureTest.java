/*
 * Tests the app signature string read from the package's signing certificates, and the request
 * signature built from SdkContext fields and the current time in seconds.
 */
package com.welvarix.sys.ces;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSignatureTest {

    @Test
    public void signatureIsSha1OfFirstCertificateOrZeros() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Replaces the shadow package's signatures in place, first with an empty array and then
        // with two entries.
        info.signatures = new Signature[0];
        // An empty array must yield forty hex zeros.
        assertEquals("0000000000000000000000000000000000000000", AppSignature.getAppSignature());
        info.signatures = new Signature[] {new Signature("abc".getBytes()), new Signature("xyz".getBytes())};
        // With two entries the result is forty uppercase hex digits, the length of a SHA-1 digest.
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", AppSignature.getAppSignature());
    }

    @Test
    public void requestIsSignedOverItsJoinedFields() throws Exception {
        // Static fields, reset to null in finally so other tests see them unset.
        SdkContext.aid = "7";
        SdkContext.deviceId = "d";
        try {
            // The seconds counter may tick during the call, so the value read either before or
            // after is accepted.
            long before = Calendar.getInstance().getTimeInMillis() / 1000;
            String signature = AppSignature.signRequest("x");
            long after = Calendar.getInstance().getTimeInMillis() / 1000;
            // The fields are joined with underscores in the order request, aid, deviceId and
            // seconds, so "x_7_d_" is followed by the time.
            assertTrue(signature.equals(sha256("x_7_d_" + before)) || signature.equals(sha256("x_7_d_" + after)));
        } finally {
            SdkContext.aid = null;
            SdkContext.deviceId = null;
        }
    }

    private static String sha256(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes());
        // Signum 1 keeps the digest positive and %064x pads leading zeros, which gives 64
        // lowercase hex digits.
        return String.format("%064x", new BigInteger(1, digest));
    }
}
