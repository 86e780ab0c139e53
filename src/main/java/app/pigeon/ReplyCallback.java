/*
 * Type to which ChannelReply hands each outcome, failure or Unit, through accept.
 */
package app.pigeon;

final class ReplyCallback {
    ReplyCallback(int kind) {
    }

    void accept(Object outcome) {
    }
}
