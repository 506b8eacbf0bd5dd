package app.gif;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.decoder.FrameDecoder;
import app.pool.ArrayCache;
import app.pool.BitmapCache;

/**
 * Supplies byte buffers, taken from the array cache when one was given.
 */
public final class ByteArrayPoolAdapter implements FrameDecoder.BufferProvider {
    public final BitmapCache pool;
    @Nullable
    public final ArrayCache arrayPool;

    public ByteArrayPoolAdapter(BitmapCache pool, @Nullable ArrayCache arrayPool) {
        this.pool = pool;
        this.arrayPool = arrayPool;
    }

    @NonNull
    public byte[] obtainBytes(int i) {
        ArrayCache cache = this.arrayPool;
        return cache == null ? new byte[i] : cache.get(i, byte[].class);
    }
}
