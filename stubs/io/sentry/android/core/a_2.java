// Stand-in for Sentry's ANR watchdog: the UI thread's last tick and the reported flag.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {
    public volatile long K;

    public final AtomicBoolean L = new AtomicBoolean();
}
