/*
 * Sends a byte buffer on a named channel, with a callback for the reply.
 */
package messaging;

import s5.g_2;

import java.nio.ByteBuffer;

public interface Messenger {
    void send(String channel, ByteBuffer message, g_2 callback);
}
