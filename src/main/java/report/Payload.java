/*
 * Holder with final fields that pairs a source name with a list of events, which Encoders writes
 * out as JSON.
 */
package report;

import java.util.List;

public final class Payload {
    public final String source;
    public final List<Object> events;

    public Payload(String source, List<Object> events) {
        this.source = source;
        this.events = events;
    }
}
