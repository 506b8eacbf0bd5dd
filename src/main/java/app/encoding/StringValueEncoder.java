package app.encoding;

import com.google.firebase.encoders.ValueEncoder;

/** Encodes a String as itself. */
final class StringValueEncoder {
  static final ValueEncoder<String> INSTANCE = (value, context) -> context.add(value);
}
