/*
 * Checks that ConfigPair copies the two strings of a StringPair into its first and second fields,
 * and that a null pair throws NullPointerException.
 */
package billing;

import static org.junit.Assert.assertEquals;

import common.StringPair;
import org.junit.Test;

public class ConfigPairTest {
    @Test public void copiesPair() {
        ConfigPair pair = new ConfigPair(new StringPair("gold", "inapp"));
        assertEquals("gold inapp", pair.first + " " + pair.second);
    }

    @Test(expected = NullPointerException.class) public void rejectsNullPair() {
        new ConfigPair(null);
    }
}
