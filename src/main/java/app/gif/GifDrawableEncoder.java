package app.gif;

import androidx.annotation.NonNull;

import app.engine.ResourceHandle;
import app.load.OptionSet;
import app.load.ResultEncoder;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;

/**
 * Writes the GIF's raw data to the file rather than re-encoding the frames.
 */
public class GifDrawableEncoder implements ResultEncoder {
    @Override
    public boolean encode(@NonNull Object obj, @NonNull File file, @NonNull OptionSet options) {
        ResourceHandle resource = (ResourceHandle) obj;
        boolean success = false;
        // Only an IOException becomes a false result. Other exceptions propagate to the caller.
        try {
            ByteBufferUtil.toFile(((GifDrawable) resource.get()).a.a.a.e().asReadOnlyBuffer(), file);
            success = true;
        } catch (IOException unused) {
        }
        return success;
    }

    @Override
    @NonNull
    public EncodeStrategy getEncodeStrategy(@NonNull OptionSet options) {
        return EncodeStrategy.SOURCE;
    }
}
