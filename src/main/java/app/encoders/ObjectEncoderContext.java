package app.encoders;

/** Where an ObjectEncoder writes its object. */
public interface ObjectEncoderContext {
}
