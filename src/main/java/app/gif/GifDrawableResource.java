package app.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.drawable.DrawableHolder;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifFrameLoader;

/**
 * Resource wrapper that sizes and frees a GifDrawable.
 */
public class GifDrawableResource extends DrawableHolder<GifDrawable> {
    public GifDrawableResource(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    @Override
    public void prepareForDraw() {
        ((GifDrawable) this.drawable).b().prepareToDraw();
    }

    @Override
    public int getSize() {
        GifFrameLoader frameLoader = ((GifDrawable) this.drawable).a.a;
        return frameLoader.a.g() + frameLoader.p;
    }

    @Override
    @NonNull
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public void recycle() {
        ((GifDrawable) this.drawable).stop();
        GifDrawable gifDrawable = (GifDrawable) this.drawable;
        gifDrawable.d = true;
        GifFrameLoader frameLoader = gifDrawable.a.a;
        frameLoader.c.clear();
        // Each non-null field is passed on and then set to null, so a second recycle skips it.
        Bitmap bitmap = frameLoader.l;
        if (bitmap != null) {
            frameLoader.e.d(bitmap);
            frameLoader.l = null;
        }
        frameLoader.f = false;
        GifFrameLoader.DelayTarget firstTarget = frameLoader.i;
        if (firstTarget != null) {
            frameLoader.d.i(firstTarget);
            frameLoader.i = null;
        }
        GifFrameLoader.DelayTarget secondTarget = frameLoader.k;
        if (secondTarget != null) {
            frameLoader.d.i(secondTarget);
            frameLoader.k = null;
        }
        GifFrameLoader.DelayTarget thirdTarget = frameLoader.n;
        if (thirdTarget != null) {
            frameLoader.d.i(thirdTarget);
            frameLoader.n = null;
        }
        frameLoader.a.clear();
        // This flag is set last, after everything above has been cleared.
        frameLoader.j_3 = true;
    }
}
