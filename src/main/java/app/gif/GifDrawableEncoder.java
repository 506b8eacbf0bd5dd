/*
 * Writes a GIF resource to its disk-cache file as the drawable's raw bytes, not as decoded frames.
 */
package app.gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;

public class GifDrawableEncoder implements ResourceEncoder {
    @Override
    public boolean encode(@NonNull Object obj, @NonNull File file, @NonNull Options options) {
        Resource resource = (Resource) obj;
        boolean success = false;
        try {
            // A read-only duplicate has its own position, so writing it out leaves the drawable's
            // buffer untouched.
            ByteBufferUtil.toFile(((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer(), file);
            success = true;
        } catch (IOException unused) {
        }
        return success;
    }

    @Override
    @NonNull
    public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        // SOURCE means the cached file holds the original GIF data.
        return EncodeStrategy.SOURCE;
    }
}
