// Stand-in for Pangle's TTImage (not served); see README.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * An ad image. Its URL is a data: URL holding the image itself, so loading it needs no network.
 */
public final class TTImage {

    private final String imageUrl;

    TTImage(Bitmap bitmap) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        imageUrl = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
