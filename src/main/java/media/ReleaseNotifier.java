/*
 * Runnable that tells a listener an audio track was released, but only when its kind is 2. Any
 * other kind does nothing.
 */
package media;

import audio.TrackConfig;
import io.sentry.clientreport.a_2;

public final class ReleaseNotifier implements Runnable {
    private final a_2 listener;
    private final int kind;
    private final TrackConfig config;

    public ReleaseNotifier(a_2 listener, int kind, TrackConfig config) {
        this.listener = listener;
        this.kind = kind;
        this.config = config;
    }

    @Override
    public void run() {
        if (kind == 2) {
            listener.onAudioTrackReleased(config);
        }
    }
}
