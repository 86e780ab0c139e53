// Stand-in for Sentry's window recorder: holds the screenshot recorder while recording.
package io.sentry.android.replay;

public class D_2 {
    public ScreenshotRecorder K;
}
