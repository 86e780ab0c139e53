/*
 * Keeps reported events grouped in lists under string keys, in an unsynchronized map.
 */
package ads;

import events.ReportEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventReporter {

    public final Map<String, List<ReportEvent>> events = new HashMap<>();
}
