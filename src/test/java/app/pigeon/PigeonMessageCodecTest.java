/*
 * Tests PigeonMessageCodec, whose kind selects the custom types it encodes: enums for kind 0,
 * boolean messages for kind 1, records for kind 2, and standard values only for other kinds.
 * roundTrip encodes an argument list and decodes it back. readTag129 writes type byte 129 by hand,
 * followed by a payload of the wrong shape, to see how each kind decodes it.
 */
package app.pigeon;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import records.*;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class PigeonMessageCodecTest {
    private static List<?> roundTrip(int kind, Object... values) {
        PigeonMessageCodec codec = new PigeonMessageCodec(kind);
        return (List<?>) codec.decodeMessage(codec.encodeMessage(Arrays.asList(values)));
    }

    /**
     * Writing the type byte directly bypasses encoding of a real custom object, so the payload
     * after it is a plain standard value.
     */
    private static Object readTag129(int kind, Object payload) {
        PigeonMessageCodec codec = new PigeonMessageCodec(kind);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(129);
        codec.writeValue(out, payload);
        return codec.readValue(ByteBuffer.wrap(out.toByteArray()));
    }

    @Test
    public void kind0RoundTripsItsEnums() {
        List<?> values = List.of(FileChooserMode.SAVE, ConsoleMessageLevel.TIP, OverScrollMode.NEVER, SslErrorType.UNTRUSTED);
        assertEquals(values, roundTrip(0, values.toArray()));
    }

    @Test
    public void kind1RoundTripsItsBooleanMessages() {
        List<?> read = roundTrip(1, new BooleanMessage129(true), new BooleanMessage130(false));
        assertTrue(((BooleanMessage129) read.get(0)).value);
        assertFalse(((BooleanMessage130) read.get(1)).value);
    }

    @Test
    public void kind2RoundTripsItsRecords() {
        List<?> read = roundTrip(2, new Record129("a", "b", "c", "d", "e", "f", "g", 8L, 9L),
                new Record130("a", "b", "c", "d", 5L, "f", "g", "h"), new Record131("a", "b", "c", "d"));
        Record129 first = (Record129) read.get(0);
        Record130 second = (Record130) read.get(1);
        assertEquals(List.of("g", 8L, 9L), List.of(first.seventhText, first.firstNumber, first.secondNumber));
        assertEquals(List.of("d", 5L, "h"), List.of(second.fourthText, second.number, second.seventhText));
        assertEquals("d", ((Record131) read.get(2)).fourthText);
    }

    @Test
    public void otherKindsRoundTripStandardValues() {
        List<?> values = Arrays.asList(null, true, 7L, 2.5, "text", Map.of("k", List.of(1L)));
        assertEquals(values, roundTrip(3, values.toArray()));
        // Kind 0 still handles standard values, and an int comes back as long 7.
        assertEquals(List.of(7L), roundTrip(0, 7));
    }

    @Test
    public void unknownRawAndNonListPayloadsDecodeToNull() {
        // An int index 99 under kind 0, a string under kind 1 and a boolean under kind 2 are not
        // the payload that type expects, so each decodes to null.
        assertNull(readTag129(0, 99));
        assertNull(readTag129(1, "x"));
        assertNull(readTag129(2, true));
    }
}
