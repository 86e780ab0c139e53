/*
 * Contract for writing a Payload to an output stream, which can fail with IOException.
 */
package serial;

import java.io.IOException;
import java.io.OutputStream;
import report.Payload;

public interface PayloadEncoder {
    void encode(OutputStream out, Payload payload) throws IOException;
}
