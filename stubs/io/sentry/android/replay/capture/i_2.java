// Stand-in for Sentry's replay segment builder (frames and rrweb events of the segment's span).
package io.sentry.android.replay.capture;

import io.sentry.IScopes;
import io.sentry.J0_2;
import io.sentry.SentryOptions;
import io.sentry.SentryReplayEvent;
import io.sentry.android.replay.ReplayCache;
import io.sentry.protocol.SentryId;
import io.sentry.rrweb.RRWebEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;

public class i_2 {
    public static SegmentResult a(IScopes scopes, SentryOptions options, long duration, Date segmentTimestamp, SentryId replayId, int segmentId, int height, int width, SentryReplayEvent.ReplayType replayType, ReplayCache cache, int frameRate, int bitRate, String screenAtStart, List<?> breadcrumbs, Deque<RRWebEvent> events) {
        long start = segmentTimestamp.getTime();
        long end = start + duration;
        // No video is encoded here: Sentry's createSegment fails when encoding the cached frames
        // gives no video, but this stub fails only when no frame lies within the span.
        if (cache.J.stream().noneMatch(frame -> frame.b >= start && frame.b <= end)) {
            return SegmentResult.FAILED;
        }
        List<RRWebEvent> recorded = new ArrayList<>();
        for (RRWebEvent event : events) {
            if (event.timestamp >= start && event.timestamp <= end) {
                recorded.add(event);
            }
        }
        J0_2 recording = new J0_2();
        recording.E = recorded;
        SentryReplayEvent replay = new SentryReplayEvent();
        replay.replayId = replayId;
        replay.segmentId = segmentId;
        replay.timestamp = segmentTimestamp;
        replay.duration = duration;
        replay.height = height;
        replay.width = width;
        replay.replayType = replayType;
        replay.frameRate = frameRate;
        replay.bitRate = bitRate;
        replay.screenAtStart = screenAtStart;
        replay.breadcrumbs = breadcrumbs;
        return new j(replay, recording);
    }
}
