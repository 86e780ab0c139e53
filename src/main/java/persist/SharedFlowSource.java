/*
 * A flow that replays every past value to each new collector. It then keeps the collector
 * registered for later emits until close is called. A collector that joins after close gets the
 * replay and finishes at once. Every method synchronizes on the source.
 */
package persist;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SharedFlowSource implements Flow {
    private final List<Object> replay = new ArrayList<>();
    private final Map<FlowCollector, Continuation> collectors = new LinkedHashMap<>();
    private boolean closed;

    public synchronized void emit(Object value) {
        // Each value is kept before it is sent, so collectors that join later replay it too.
        replay.add(value);
        for (Map.Entry<FlowCollector, Continuation> entry : collectors.entrySet()) {
            entry.getKey().emit(value, entry.getValue());
        }
    }

    public synchronized void close() {
        closed = true;
        for (Continuation continuation : collectors.values()) {
            continuation.resumeWith(Unit.INSTANCE);
        }
        // Clearing the collectors means later emits only add to the replay list.
        collectors.clear();
    }

    @Override
    public synchronized Object collect(FlowCollector collector, Continuation continuation) {
        for (Object value : replay) {
            collector.emit(value, continuation);
        }
        if (closed) {
            return Unit.INSTANCE;
        }
        // Registering returns the suspended marker, and the collector resumes only when close
        // resumes its continuation.
        collectors.put(collector, continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
