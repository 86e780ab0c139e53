// Stand-in for Sentry's session-replay event.
package io.sentry;

public class SentryReplayEvent {
    public enum ReplayType {
        SESSION, BUFFER
    }
}
