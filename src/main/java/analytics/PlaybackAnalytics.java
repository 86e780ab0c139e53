/*
 * Stamps player events with the boot-relative clock, remembers the latest time for each event
 * flag, and hands delivery to its ListenerSet.
 */
package analytics;

import android.os.SystemClock;
import java.util.HashMap;
import java.util.Map;

public final class PlaybackAnalytics {
    public final ListenerSet listeners = new ListenerSet();

    public final Map<Integer, EventTime> latestTimes = new HashMap<>();

    public EventTime currentEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventTime eventTime, int eventFlag, ListenerCall event) {
        // Each flag keeps only its newest time. The time is recorded even when the listener set
        // has already been released.
        latestTimes.put(eventFlag, eventTime);
        listeners.send(eventTime, event);
    }
}
