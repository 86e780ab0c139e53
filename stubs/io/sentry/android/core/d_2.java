// Stand-in for Sentry's activity frames tracker.
package io.sentry.android.core;

public class d_2 {
    public final FrameMetricsAggregator a = new FrameMetricsAggregator();
}
