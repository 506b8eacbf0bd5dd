package app.encoders;

import java.io.IOException;

/** Takes the primitive value a ValueEncoder produces. */
public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
