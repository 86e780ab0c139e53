/*
 * Callback that receives the decoded reply to a channel message.
 */
package channel;

public interface ReplyReceiver {
    void onReply(Object reply);
}
