package app.encoding;

import app.encoders.ValueEncoder;

/** Encodes a String as itself. */
final class StringValueEncoder {
  static final ValueEncoder<String> INSTANCE = (value, context) -> context.add(value);
}
