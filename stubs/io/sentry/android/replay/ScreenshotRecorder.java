// Stand-in for Sentry's screenshot recorder.
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.view.View;
import io.sentry.SentryOptions;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScreenshotRecorder {
    public final SentryOptions E;

    public final MainLooperHandler F = new MainLooperHandler();

    public final FrameCallback H;

    public WeakReference<View> I;

    public Bitmap L;

    public final AtomicBoolean O = new AtomicBoolean(true);

    public final AtomicBoolean P = new AtomicBoolean(true);

    public final AtomicBoolean Q = new AtomicBoolean();

    public ScreenshotRecorder(SentryOptions options, FrameCallback callback) {
        this.E = options;
        this.H = callback;
    }
}
