/*
 * Holds the messenger used to reach the instance manager; one codec is shared by all instances and
 * is created lazily on its first getValue.
 */
package webview;

import kotlin.Lazy;
import kotlin.LazyKt;
import messaging.Codec;
import messaging.Messenger;
import messaging.ValueCodec;

public final class InstanceManagerApi {
    public static final Lazy<Codec> codec = LazyKt.lazy(ValueCodec::new);

    public final Messenger messenger;

    public InstanceManagerApi(Messenger messenger) {
        this.messenger = messenger;
    }
}
