// Stand-in for Google Mobile Ads' MediaContent (not usable here); see README.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/**
 * A native ad's main media: here always an image, never a video.
 */
public final class MediaContent {

    private final Drawable mainImage;

    public MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
