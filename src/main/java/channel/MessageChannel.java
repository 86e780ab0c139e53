/*
 * Named channel that encodes messages with its codec, sends them through a messenger, and decodes
 * any reply for a ReplyReceiver.
 */
package channel;

import android.util.Log;

import messaging.Codec;
import messaging.Messenger;
import queues.TaskQueue;

public class MessageChannel {
    public final Messenger messenger;
    public final String name;
    public final Codec codec;

    public MessageChannel(Messenger messenger, String name, Codec codec, TaskQueue taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, ReplyReceiver reply) {
        // When the reply receiver is null, no reply handler is passed at all.
        messenger.send(name, codec.encodeMessage(message), reply == null ? null : bytes -> {
            try {
                reply.onReply(codec.decodeMessage(bytes));
            } catch (RuntimeException e) {
                Log.e("MessageChannel", "Failed to handle the reply on " + name, e);
            }
        });
    }
}
