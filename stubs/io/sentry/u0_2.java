// Stand-in for Sentry's Android logger: writes to logcat at the level's priority (DEBUG 3 ... FATAL 7).
package io.sentry;

import android.util.Log;

public class u0_2 implements ILogger {
    public static final u0_2 D = new u0_2();

    @Override
    public void log(SentryLevel level, String message, Object... args) {
        Log.println(level.ordinal() + Log.DEBUG, "Sentry", args.length == 0 ? message : String.format(message, args));
    }

    @Override
    public void log(SentryLevel level, String message, Throwable throwable) {
        Log.println(level.ordinal() + Log.DEBUG, "Sentry", message + "\n" + Log.getStackTraceString(throwable));
    }
}
