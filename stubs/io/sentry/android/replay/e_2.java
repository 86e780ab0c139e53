// Stand-in for Sentry's last-segment data (the interrupted replay segment).
package io.sentry.android.replay;

import io.sentry.SentryReplayEvent;
import io.sentry.rrweb.RRWebEvent;
import java.util.Date;
import java.util.List;

public class e_2 {
    public final y_2 a;

    public final ReplayCache b;

    public final Date c;

    public final int d;

    public final long e;

    public final SentryReplayEvent.ReplayType f;

    public final String g;

    public final List<RRWebEvent> h;

    public e_2(y_2 config, ReplayCache cache, Date timestamp, int id, long duration, SentryReplayEvent.ReplayType replayType, String screenAtStart, List<RRWebEvent> events) {
        this.a = config;
        this.b = cache;
        this.c = timestamp;
        this.d = id;
        this.e = duration;
        this.f = replayType;
        this.g = screenAtStart;
        this.h = events;
    }
}
