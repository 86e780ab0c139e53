/*
 * Callback whose behavior depends on kind. Kind 17 runs a deferred job, and kind 25 logs failed
 * replies from the channel that removes the strong reference held for a released instance.
 */
package callbacks;

import android.util.Log;
import channel.ReplyReceiver;
import errors.ChannelErrors;
import java.util.List;
import java.util.Objects;
import scheduling.DeferredJob;
import webview.ChannelError;
import webview.ReleasedInstance;

public final class BoundCallback implements Runnable, ReplyReceiver {
    private final Object target;

    private final int kind;

    public BoundCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            ((DeferredJob) target).run();
        }
    }

    @Override
    public void onReply(Object reply) {
        if (kind != 25) {
            return;
        }
        ChannelError error;
        if (reply instanceof List) {
            List<?> list = (List<?>) reply;
            // A list of zero or one elements is the success reply, so nothing is logged.
            if (list.size() <= 1) {
                return;
            }
            // Code and message come from the first two entries. A third entry, if present, becomes
            // the details string through toString, and a null entry stays null.
            error = new ChannelError((String) list.get(0), (String) list.get(1), list.size() > 2 ? Objects.toString(list.get(2), null) : null);
        } else {
            // Any reply that is not a list means the channel could not be reached.
            error = ChannelErrors.create("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.", "");
        }
        // target must be a ReleasedInstance here; its identifier names the instance in the log.
        Log.e("PigeonInstanceManager", "Failed to remove Dart strong reference with identifier: " + ((ReleasedInstance) target).identifier, error);
    }
}
