package app.encoders;

/** Encodes an object of type T into its context's output. */
public interface ObjectEncoder<T> {
    void encode(T obj, ObjectEncoderContext context);
}
