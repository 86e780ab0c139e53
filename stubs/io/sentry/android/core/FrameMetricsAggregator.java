// Stand-in for the frame-metrics aggregator that holds the recorder.
package io.sentry.android.core;

public class FrameMetricsAggregator {
    public final FrameMetricsRecorder a = new FrameMetricsRecorder();
}
