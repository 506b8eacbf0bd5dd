package app.encoders;

import java.io.IOException;

/** Encodes a value of type T as one primitive value. */
public interface ValueEncoder<T> {
    void encode(T obj, ValueEncoderContext context) throws IOException;
}
