// Stand-in for Sentry's replay recording: the rrweb events of a segment.
package io.sentry;

import io.sentry.rrweb.RRWebEvent;
import java.util.List;

public class J0_2 {
    public List<? extends RRWebEvent> E;
}
