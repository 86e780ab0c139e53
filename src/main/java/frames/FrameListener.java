/*
 * Counts rendered frames from window frame metrics and sorts slow and frozen frames by total
 * duration.
 */
package frames;

import android.view.FrameMetrics;
import android.view.Window;

public final class FrameListener implements Window.OnFrameMetricsAvailableListener {
    public int totalFrames;

    public int slowFrames;

    public int frozenFrames;

    @Override
    public synchronized void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        // Nanoseconds are truncated to whole milliseconds. A 16.9 ms frame counts as 16 and is not
        // slow. 17 to 700 ms is slow, and above 700 ms is frozen.
        long durationMs = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION) / 1000000L;
        totalFrames++;
        if (durationMs > 700) {
            frozenFrames++;
        } else if (durationMs > 16) {
            slowFrames++;
        }
    }
}
