/*
 * Turns a reply on one of two WebViewClient channels into an outcome for its ReplyCallback.
 */
package app.pigeon;

import channel.ReplyReceiver;
import errors.ChannelErrors;
import kotlin.ResultKt;
import kotlin.Unit;
import webview.ChannelError;

import java.util.List;

final class ChannelReply implements ReplyReceiver {
    public final int kind;
    public final ReplyCallback callback;

    ChannelReply(int kind, ReplyCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onReply(Object reply) {
        // A reply that is not a list means the channel was not reached. Kind 4 names the
        // login-request channel in the error, and any other kind names the HTTP-auth channel.
        if (!(reply instanceof List)) {
            String channel = "dev.flutter.pigeon.webview_flutter_android.WebViewClient." + (kind == 4 ? "onReceivedLoginRequest" : "onReceivedHttpAuthRequest");
            callback.accept(ResultKt.createFailure(ChannelErrors.create("channel-error", "Unable to establish connection on channel: '" + channel + "'.", "")));
        } else if (((List) reply).size() > 1) {
            List list = (List) reply;
            callback.accept(ResultKt.createFailure(new ChannelError((String) list.get(0), (String) list.get(1), (String) list.get(2))));
        } else {
            callback.accept(Unit.INSTANCE);
        }
    }
}
