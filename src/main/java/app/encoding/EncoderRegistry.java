/*
 * Collects encoders for the Firebase encoders configuration API in two maps keyed by class, one
 * for object encoders and one for value encoders. Each registration puts the encoder in one map
 * and removes the class from the other. Registering only through these methods therefore leaves a
 * class in at most one map. The constructor pre-registers value encoders for String, Boolean and
 * Date. fallbackEncoder starts as the always-throwing DefaultObjectEncoder.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.EncoderConfig;

public final class EncoderRegistry implements EncoderConfig {

  public final Map<Class<?>, ObjectEncoder<?>> encodersByClass = new HashMap<>();
  public final Map<Class<?>, ValueEncoder<?>> valueEncodersByClass = new HashMap<>();

  public ObjectEncoder<Object> fallbackEncoder = DefaultObjectEncoder.INSTANCE;
  public boolean ignoreNullValues = false;

  /**
   * Writes a Date as an ISO-8601 UTC string with milliseconds; for example, epoch millisecond 0
   * becomes 1970-01-01T00:00:00.000Z.
   */
  public static final class DateEncoder implements ValueEncoder<Date> {
    public static final DateFormat format;

    static {
      format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      // Setting UTC makes the literal Z suffix accurate; without it the device's local time would
      // be printed under a Z label.
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void encode(@NonNull Date obj, @NonNull ValueEncoderContext valueContext) throws IOException, EncodingException {
      valueContext.add(format.format(obj));
    }
  }

  public static final DateEncoder dateEncoder = new DateEncoder();

  /** Creates a new instance of {@link EncoderRegistry}. */
  public EncoderRegistry() {
    valueEncodersByClass.put(String.class, StringValueEncoder.INSTANCE);
    // These removes follow the same one-map rule as registerEncoder; the object map is still empty
    // at this point, so they change nothing.
    encodersByClass.remove(String.class);

    valueEncodersByClass.put(Boolean.class, BooleanValueEncoder.INSTANCE);
    encodersByClass.remove(Boolean.class);

    valueEncodersByClass.put(Date.class, dateEncoder);
    encodersByClass.remove(Date.class);
  }

  @NonNull
  @Override
  public EncoderConfig registerEncoder(@NonNull Class cls, @NonNull ObjectEncoder encoder) {
    encodersByClass.put(cls, encoder);
    // Removing the class from the value map means a later object registration replaces an earlier
    // value registration for the same class.
    valueEncodersByClass.remove(cls);
    return this;
  }

  @NonNull
  @Override
  public EncoderConfig registerEncoder(@NonNull Class cls, @NonNull ValueEncoder encoder) {
    valueEncodersByClass.put(cls, encoder);
    // The mirror of the other overload: the newest registration wins, whichever kind it is.
    encodersByClass.remove(cls);
    return this;
  }
}
