/*
 * Immutable timestamp for a player event; PlaybackAnalytics fills it from
 * SystemClock.elapsedRealtime.
 */
package analytics;

public final class EventTime {
    public final long realtimeMs;

    public EventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
