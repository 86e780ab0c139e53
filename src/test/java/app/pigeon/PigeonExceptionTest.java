/*
 * Checks that PigeonException returns its second constructor argument, the message, from
 * getMessage, rather than the code or details.
 */
package app.pigeon;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PigeonExceptionTest {
    @Test
    public void getMessageReturnsTheMessage() {
        assertEquals("Unreachable", new PigeonException("channel-error", "Unreachable", "").getMessage());
    }
}
