package com.welvarix.sys.ces;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Crypto operations by number; 601 is the DIGEST message digest of the data (the key is unused). */
public final class CryptoUtils {
    public static final String DIGEST = "SHA-256";

    public static Object meta(int operation, Object key, byte[] data) throws NoSuchAlgorithmException {
        if (operation != 601) {
            throw new IllegalArgumentException("Unknown operation " + operation);
        }
        return MessageDigest.getInstance(DIGEST).digest(data);
    }
}
