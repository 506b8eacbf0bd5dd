/*
 * Supplies byte buffers to FrameDecoder, taking them from Glide's ArrayPool when one was given and
 * allocating new arrays otherwise; the BitmapPool is only stored.
 */
package app.gif;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.decoder.FrameDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class ByteArrayPoolAdapter implements FrameDecoder.BufferProvider {
    public final BitmapPool pool;
    @Nullable
    public final ArrayPool arrayPool;

    public ByteArrayPoolAdapter(BitmapPool pool, @Nullable ArrayPool arrayPool) {
        this.pool = pool;
        this.arrayPool = arrayPool;
    }

    @NonNull
    public byte[] obtainBytes(int i) {
        ArrayPool cache = this.arrayPool;
        // A pooled array can be longer than i, so callers must not rely on its length.
        return cache == null ? new byte[i] : cache.get(i, byte[].class);
    }
}
