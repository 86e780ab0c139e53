// Stand-in for Sentry's session-replay event.
package io.sentry;

import io.sentry.protocol.SentryId;
import java.util.Date;
import java.util.List;

public class SentryReplayEvent {
    public enum ReplayType {
        SESSION, BUFFER
    }

    public SentryId replayId;

    public int segmentId;

    public Date timestamp;

    public long duration;

    public int height;

    public int width;

    public ReplayType replayType;

    public int frameRate;

    public int bitRate;

    public String screenAtStart;

    public List<?> breadcrumbs;
}
