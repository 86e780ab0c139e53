// Stand-in for the AndroidX LifecycleRegistry: keeps the events handed to it, in order.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    public final List<Event> events = new ArrayList<>();

    public void handleLifecycleEvent(Event event) {
        events.add(event);
    }
}
