/*
 * Fallback object encoder that rejects every value: encode always throws an EncodingException
 * naming the value's class. The single shared INSTANCE serves all callers.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** An {@link ObjectEncoder} that always throws an exception. */
public final class DefaultObjectEncoder implements ObjectEncoder<Object> {

  public static final DefaultObjectEncoder INSTANCE = new DefaultObjectEncoder();

  @Override
  public final void encode(Object obj, ObjectEncoderContext objectContext) throws EncodingException {
    // Calling getClass() on a null obj throws NullPointerException instead of EncodingException.
    Class<?> objClass = obj.getClass();

    throw new EncodingException("Couldn't find encoder for type " + objClass.getCanonicalName());
  }
}
