/*
 * Glide resource wrapper for a GifDrawable: it prepares the first frame, reports size and class,
 * and stops the animation when recycled.
 */
package app.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableResource extends DrawableResource<GifDrawable> {
    public GifDrawableResource(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    @Override
    public void initialize() {
        // Readies the first frame's bitmap for drawing before the drawable is first shown.
        this.drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public int getSize() {
        return this.drawable.getSize();
    }

    @Override
    @NonNull
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public void recycle() {
        // The animation is stopped before its frames are recycled, so no frame is drawn after
        // release.
        this.drawable.stop();
        this.drawable.recycle();
    }
}
