package app.gif;

import app.load.OptionKey;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Option keys, each built from a fixed name and a default: animation not disabled, default decode
 * format.
 */
public final class GifOptions {
    public static final OptionKey<Boolean> DISABLE_ANIMATION = OptionKey.create("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
    public static final OptionKey<DecodeFormat> DECODE_FORMAT = OptionKey.create("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
}
