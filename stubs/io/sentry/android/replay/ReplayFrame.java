// Stand-in for a cached replay frame: the screenshot file and its timestamp (ms).
package io.sentry.android.replay;

import java.io.File;

public class ReplayFrame {
    public final File a;

    public final long b;

    public ReplayFrame(File a, long b) {
        this.a = a;
        this.b = b;
    }
}
