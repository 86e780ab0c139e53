// Stand-in for Sentry's Android device-info provider (holds the logger it reports through).
package io.sentry.android.core;

import io.sentry.ILogger;

public class C_2 {
    public final ILogger logger;

    public C_2(ILogger logger) {
        this.logger = logger;
    }
}
