/*
 * Runs the app.gif classes against a real Glide GifDrawable built from a one-pixel GIF. setUp
 * initialises Glide with a bitmap pool whose put records each bitmap handed back, so the tests can
 * see which frames were freed. It then parses the GIF header into a StandardGifDecoder and wraps
 * that decoder in a GifDrawable whose first frame is a separate one-pixel bitmap. The tests cover
 * writing the GIF bytes to a file, applying a frame transformation, sizing and recycling the
 * resource, and getting byte arrays with or without an array pool; tearDown resets Glide after
 * each test.
 */
package app.gif;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app.gif classes against real Glide GifDrawables (a 1x1 GIF). */
@RunWith(RobolectricTestRunner.class)
public class GifDrawableResourceTest {
    /**
     * The encoder test expects these exact bytes back in the written file.
     */
    private static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every bitmap given back to the bitmap pool, in the order it arrived.
     */
    private final List<Bitmap> pooled = new ArrayList<>();
    /**
     * The drawable's first frame, compared by identity when frames are replaced or the drawable is
     * recycled.
     */
    private final Bitmap first = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    private StandardGifDecoder decoder;
    private GifDrawable gif;

    @Before
    public void setUp() {
        // This put only records the bitmap and keeps nothing, so pooled lists exactly what was
        // freed.
        Glide.init(context, new GlideBuilder().setBitmapPool(new LruBitmapPool(1 << 20) {
            @Override
            public void put(Bitmap bitmap) {
                pooled.add(bitmap);
            }
        }));
        // The decoder's bitmap provider draws on the same pool that Glide was initialised with.
        decoder = new StandardGifDecoder(new GifBitmapProvider(Glide.get(context).getBitmapPool()),
                new GifHeaderParser().setData(GIF).parseHeader(), ByteBuffer.wrap(GIF));
        gif = new GifDrawable(context, decoder, UnitTransformation.get(), 1, 1, first);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void encoderWritesTheGifBytes() throws Exception {
        File file = File.createTempFile("gif", ".gif");
        // Encoding succeeds, and the file then holds exactly the GIF bytes.
        assertTrue(new GifDrawableEncoder().encode(new GifDrawableResource(gif), file, new Options()));
        assertArrayEquals(GIF, Files.readAllBytes(file.toPath()));
        // A path below a regular file cannot be opened for writing, so encode reports false.
        assertFalse(new GifDrawableEncoder().encode(new GifDrawableResource(gif), new File(file, "x"), new Options()));
    }

    @Test
    public void transformationSetsTheFrameTransformAndFreesOnlyReplacedFrames() {
        GifDrawableResource resource = new GifDrawableResource(gif);
        // With a transformation that returns its input, the same resource comes back, the first
        // frame is kept and nothing is freed.
        assertSame(resource, new GifDrawableTransformation(new Frame(null)).transform(context, resource, 1, 1));
        assertSame(first, gif.getFirstFrame());
        assertTrue(pooled.isEmpty());

        // When the transformation returns a new bitmap, that bitmap becomes the first frame, the
        // transformation is stored on the drawable, and the old first frame goes to the pool.
        Bitmap out = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Frame replacing = new Frame(out);
        new GifDrawableTransformation(replacing).transform(context, resource, 1, 1);
        assertSame(replacing, gif.getFrameTransformation());
        assertSame(out, gif.getFirstFrame());
        assertEquals(Collections.singletonList(first), pooled);
    }

    @Test
    public void resourceSizesAndRecyclesTheDrawable() {
        GifDrawableResource resource = new GifDrawableResource(gif);
        // The size is the decoder's byte size plus the first frame's bitmap bytes, which is 4
        // bytes for one ARGB_8888 pixel.
        assertEquals(decoder.getByteSize() + Util.getBitmapByteSize(first), resource.getSize());
        // Recycling a running drawable stops it and returns its first frame to the pool.
        gif.start();
        resource.recycle();
        assertFalse(gif.isRunning());
        assertEquals(Collections.singletonList(first), pooled);
    }

    @Test
    public void bytesComeFromTheArrayPoolWhenGiven() {
        // With no array pool, a new array of the requested length is made.
        assertEquals(8, new ByteArrayPoolAdapter(null, null).obtainBytes(8).length);
        LruArrayPool arrays = new LruArrayPool(1024);
        byte[] kept = new byte[8];
        arrays.put(kept);
        // With a pool that holds an 8-byte array, a request for 8 bytes gets that same array back.
        assertSame(kept, new ByteArrayPoolAdapter(null, arrays).obtainBytes(8));
    }

    /** Returns out as a new resource, or its input when out is null. */
    private static class Frame implements Transformation<Bitmap> {
        private final Bitmap out;

        Frame(Bitmap out) {
            this.out = out;
        }

        @Override
        public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int width, int height) {
            return out == null ? resource : new BitmapResource(out, Glide.get(context).getBitmapPool());
        }

        @Override
        public void updateDiskCacheKey(MessageDigest digest) {
        }
    }
}
