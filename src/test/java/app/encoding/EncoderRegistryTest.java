/*
 * Tests three parts of EncoderRegistry: its built-in value encoders for String, Boolean and Date;
 * registerEncoder moving a type between the value-encoder map and the object-encoder map; and the
 * error raised by the fallback encoder. The context records only strings and booleans, so the
 * output list shows exactly what those three encoders wrote.
 */
package app.encoding;

import static org.junit.Assert.*;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

public class EncoderRegistryTest {

    @SuppressWarnings("unchecked")
    @Test
    public void defaultsEncodeValuesAndObjectEncodersReplaceThem() throws Exception {
        // The default zone is moved away from GMT so that the check proves the date is written in
        // UTC, and the finally block restores the zone for other tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"));
        List<Object> out = new ArrayList<>();
        ValueEncoderContext ctx = new ValueEncoderContext() {
            public ValueEncoderContext add(String v) { out.add(v); return this; }
            public ValueEncoderContext add(boolean v) { out.add(v); return this; }
            public ValueEncoderContext add(double v) { return this; }
            public ValueEncoderContext add(int v) { return this; }
            public ValueEncoderContext add(long v) { return this; }
            public ValueEncoderContext add(byte[] v) { return this; }
        };
        try {
            EncoderRegistry r = new EncoderRegistry();
            ((ValueEncoder<Object>) r.valueEncodersByClass.get(String.class)).encode("s", ctx);
            ((ValueEncoder<Object>) r.valueEncodersByClass.get(Boolean.class)).encode(true, ctx);
            ((ValueEncoder<Object>) r.valueEncodersByClass.get(Date.class)).encode(new Date(1234567890123L), ctx);
            // The Date at 1234567890123 ms comes out as a UTC timestamp string with milliseconds
            // and a Z suffix, written through add(String).
            assertEquals(Arrays.asList("s", true, "2009-02-13T23:31:30.123Z"), out);

            // Registering an object encoder for Date removes Date from the value encoders, leaving
            // only the two for String and Boolean.
            ObjectEncoder<Date> dates = (d, c) -> { };
            assertSame(r, r.registerEncoder(Date.class, dates));
            assertSame(dates, r.encodersByClass.get(Date.class));
            assertFalse(r.valueEncodersByClass.containsKey(Date.class));
            assertEquals(2, r.valueEncodersByClass.size());
            // Registering the registry's own dateEncoder takes Date back out of the object
            // encoders, and both registerEncoder calls return the registry for chaining.
            assertSame(r, r.registerEncoder(Date.class, EncoderRegistry.dateEncoder));
            assertFalse(r.encodersByClass.containsKey(Date.class));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void fallbackNamesTheTypeItCannotEncode() throws Exception {
        try {
            // The fallback must throw EncodingException naming the full class, here
            // java.lang.StringBuilder, even when given a null context.
            new EncoderRegistry().fallbackEncoder.encode(new StringBuilder(), null);
            fail();
        } catch (EncodingException e) {
            assertEquals("Couldn't find encoder for type java.lang.StringBuilder", e.getMessage());
        }
    }
}
