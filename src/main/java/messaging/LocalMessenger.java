/*
 * Routes messages within the process. A handler registered for a channel decodes the bytes with
 * its codec, and its reply is encoded back for the caller's callback.
 */
package messaging;

import channel.MessageReceiver;
import s5.g_2;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class LocalMessenger implements Messenger {
    private final Map<String, Messenger> handlers = new HashMap<>();

    public void setMessageHandler(String channel, Codec codec, MessageReceiver handler) {
        // Registering again for the same channel replaces the earlier handler.
        handlers.put(channel, (name, message, callback) -> handler.handleMessage(codec.decodeMessage(message), reply -> {
            if (callback != null)
                callback.a(codec.encodeMessage(reply));
        }));
    }

    @Override
    public void send(String channel, ByteBuffer message, g_2 callback) {
        Messenger handler = handlers.get(channel);
        // When no handler exists for the channel, the callback, if there is one, receives null.
        if (handler != null)
            handler.send(channel, message, callback);
        else if (callback != null)
            callback.a(null);
    }
}
