package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.bitmap.BitmapHolder;
import app.engine.ResourceHandle;
import app.load.Transform;
import app.loader.ImageLoader;
import app.pool.BitmapCache;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * Applies a bitmap transform to a GIF by delegating to the wrapped transform. Equality, hash code
 * and the disk cache key all follow the wrapped transform.
 */
public class GifDrawableTransformation implements Transform<GifDrawable> {
    public final Transform<Bitmap> wrapped;

    public GifDrawableTransformation(Transform<Bitmap> wrapped) {
        Objects.requireNonNull(wrapped, "Argument must not be null");
        this.wrapped = wrapped;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    @NonNull
    public ResourceHandle<GifDrawable> transform(@NonNull Context context, @NonNull ResourceHandle<GifDrawable> resource, int width, int height) {
        GifDrawable gifDrawable = resource.get();
        BitmapCache bitmapPool = ImageLoader.get(context).bitmapPool;
        // The holder uses the loader's bitmap cache for recycling.
        BitmapHolder bitmapResource = new BitmapHolder(gifDrawable.b(), bitmapPool);
        ResourceHandle<Bitmap> transformed = this.wrapped.transform(context, bitmapResource, width, height);
        // A transform may return its input unchanged. The holder is recycled only when the result
        // is a different resource, so a returned input stays alive.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        gifDrawable.a.a.c(this.wrapped, transformed.get());
        // The same resource is returned. The drawable itself now carries the transform and its
        // result.
        return resource;
    }

    @Override
    public boolean equals(Object obj) {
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
