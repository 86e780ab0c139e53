// Stand-in for Sentry's "segment created" result: the replay event and its recording.
package io.sentry.android.replay.capture;

import io.sentry.J0_2;
import io.sentry.SentryReplayEvent;

public class j extends SegmentResult {
    public final SentryReplayEvent a;

    public final J0_2 b;

    public j(SentryReplayEvent a, J0_2 b) {
        this.a = a;
        this.b = b;
    }
}
