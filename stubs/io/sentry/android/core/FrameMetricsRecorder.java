// Stand-in for the frame-metrics recorder: tracked activities and their listener.
package io.sentry.android.core;

import android.app.Activity;
import frames.FrameListener;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FrameMetricsRecorder {
    public final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    public final FrameListener listener = new FrameListener();
}
