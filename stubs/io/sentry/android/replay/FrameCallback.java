// Stand-in for Sentry's screenshot recorder callback: receives each recorded frame.
package io.sentry.android.replay;

import android.graphics.Bitmap;

public interface FrameCallback {
    void m(Bitmap bitmap);
}
