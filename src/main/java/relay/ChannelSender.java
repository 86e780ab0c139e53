/*
 * A MessageChannel subclass that adds no behavior and passes its messenger, name, codec, task
 * queue and kind unchanged to the parent constructor.
 */
package relay;

import channel.MessageChannel;
import messaging.Codec;
import messaging.Messenger;
import queues.TaskQueue;

public class ChannelSender extends MessageChannel {
    public ChannelSender(Messenger messenger, String name, Codec codec, TaskQueue taskQueue, int kind) {
        super(messenger, name, codec, taskQueue, kind);
    }
}
