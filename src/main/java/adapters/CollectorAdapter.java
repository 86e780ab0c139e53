/*
 * Wraps a flow collector and forwards each emitted value to it unchanged.
 */
package adapters;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorAdapter implements FlowCollector {
    private final FlowCollector collector;

    public CollectorAdapter(FlowCollector collector, int variant) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Returns whatever the wrapped collector returns, so a suspension marker from it passes
        // straight back to the caller.
        return collector.emit(value, continuation);
    }
}
