/*
 * Converts messages to and from byte buffers.
 */
package messaging;

import java.nio.ByteBuffer;

public interface Codec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
