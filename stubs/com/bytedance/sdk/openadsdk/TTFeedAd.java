// Stand-in for Pangle's TTFeedAd (not served); see README.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * A plain feed ad made from its slot: the code id is the title, the texts are plain, and the
 * logo, icon and image are small solid tiles.
 */
public final class TTFeedAd implements TTNativeAd {

    private final String title;
    private final Bitmap adLogo = tile(Color.DKGRAY, 16, 16);
    private final TTImage icon = new TTImage(tile(Color.GRAY, 32, 32));
    private final TTImage image = new TTImage(tile(Color.LTGRAY, 64, 32));

    TTFeedAd(String codeId) {
        this.title = codeId;
    }

    private static Bitmap tile(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return "Pangle";
    }

    public String getDescription() {
        return "Stand-in feed ad";
    }

    public String getButtonText() {
        return "Learn more";
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public TTImage getIcon() {
        return icon;
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(image);
    }

    /**
     * A click on clickView is a creative click; the ad reports itself shown on the main looper.
     */
    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        clickView.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(this));
    }
}
