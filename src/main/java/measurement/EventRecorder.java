/*
 * Records each event as a bundle in an in-memory list, one per call, while holding the object's
 * monitor.
 */
package measurement;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class EventRecorder {
    public MeasurementHost host;
    public final List<Bundle> events = new ArrayList<>();

    /**
     * Only the origin, name, params and timestamp go into the stored bundle.
     */
    public synchronized void recordEvent(String origin, String name, Bundle params, boolean flagA, boolean flagB, long timestampMs) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        event.putLong("timestamp", timestampMs);
        events.add(event);
    }
}
