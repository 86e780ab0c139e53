// Stand-in for Sentry's rrweb replay event (timestamp in ms).
package io.sentry.rrweb;

public class RRWebEvent {
    public long timestamp;

    public RRWebEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
