/*
 * Orders rrweb replay events by ascending timestamp. Each compared object must be an RRWebEvent,
 * or the cast fails.
 */
package ordering;

import io.sentry.rrweb.RRWebEvent;
import java.util.Comparator;

public final class ReplayComparator implements Comparator<Object> {
    public ReplayComparator(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((RRWebEvent) a).timestamp, ((RRWebEvent) b).timestamp);
    }
}
