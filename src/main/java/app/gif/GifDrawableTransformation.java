/*
 * Applies a bitmap Transformation to an animated GIF. It transforms the first frame and then
 * stores that transformation on the drawable instead of producing a new resource.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;
import java.util.Objects;

public class GifDrawableTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> wrapped;

    public GifDrawableTransformation(Transformation<Bitmap> wrapped) {
        // A null transformation fails here rather than on first use.
        Objects.requireNonNull(wrapped, "Argument must not be null");
        this.wrapped = wrapped;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The GIF cache key depends only on the wrapped transformation.
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    @NonNull
    public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int width, int height) {
        GifDrawable gifDrawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        // The first frame is wrapped in a BitmapResource so the bitmap transformation can work on
        // it.
        BitmapResource bitmapResource = new BitmapResource(gifDrawable.getFirstFrame(), bitmapPool);
        Resource<Bitmap> transformed = this.wrapped.transform(context, bitmapResource, width, height);
        // The wrapped transform may return its input unchanged; the wrapper is recycled only when
        // a new resource came back.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        // The same GIF resource is returned, now carrying the transformation and the transformed
        // first frame.
        gifDrawable.setFrameTransformation(this.wrapped, transformed.get());
        return resource;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode both come only from the wrapped transformation, so two wrappers of
        // equal transformations compare and hash alike.
        if (obj instanceof GifDrawableTransformation) {
            return this.wrapped.equals(((GifDrawableTransformation) obj).wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }
}
