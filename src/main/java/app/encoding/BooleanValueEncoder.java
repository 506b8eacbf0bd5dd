package app.encoding;

import com.google.firebase.encoders.ValueEncoder;

/** Encodes a Boolean as a boolean value. */
final class BooleanValueEncoder {
  static final ValueEncoder<Boolean> INSTANCE = (value, context) -> context.add(value.booleanValue());
}
