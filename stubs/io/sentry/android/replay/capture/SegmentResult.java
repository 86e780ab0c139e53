// Stand-in for Sentry's replay segment result (FAILED: no segment).
package io.sentry.android.replay.capture;

public class SegmentResult {
    public static final SegmentResult FAILED = new SegmentResult();
}
