// Stand-in for Sentry's logger with the throwable-first formatted call.
package io.sentry;

public class v0_2 extends u0_2 {
    public void o(SentryLevel level, Throwable throwable, String format, Object... args) {
        log(level, String.format(format, args), throwable);
    }
}
