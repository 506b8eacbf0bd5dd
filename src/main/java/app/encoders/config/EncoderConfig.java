package app.encoders.config;

import app.encoders.ObjectEncoder;

/** Takes the encoder to use for a class. */
public interface EncoderConfig {
    EncoderConfig registerEncoder(Class cls, ObjectEncoder encoder);
}
