// Stand-in for Sentry's main-looper handler wrapper.
package io.sentry.android.replay;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
