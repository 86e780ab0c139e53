/*
 * Checks that Encoding compares by name only, that its hash is the name's hash XOR 1000003, that
 * it prints the name in quotes, and that a null name throws NullPointerException.
 */
package app.transport;

import static org.junit.Assert.*;

import org.junit.Test;

public class EncodingTest {
    @Test public void equalityHashAndText() {
        Encoding proto = new Encoding("proto");
        assertEquals(proto, new Encoding("proto"));
        assertNotEquals(proto, new Encoding("json"));
        // A plain String with the same text is not equal, so equals checks the type as well as the
        // name.
        assertNotEquals(proto, "proto");
        // For "proto" the expected hash is "proto".hashCode() ^ 1000003, so changing the mixing
        // constant breaks this assertion.
        assertEquals("proto".hashCode() ^ 1000003, proto.hashCode());
        assertEquals("Encoding{name=\"proto\"}", proto.toString());
    }

    @Test(expected = NullPointerException.class) public void rejectsNullName() {
        new Encoding(null);
    }
}
