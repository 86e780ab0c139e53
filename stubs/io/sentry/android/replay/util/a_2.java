// Stand-in for a Sentry replay utility task: runs the action it wraps.
package io.sentry.android.replay.util;

public class a_2 {
    private final Runnable action;

    public a_2(Runnable action) {
        this.action = action;
    }

    public void z() {
        action.run();
    }
}
