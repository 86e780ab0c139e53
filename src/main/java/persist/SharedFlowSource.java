package persist;

import async.Resumable;
import common.NoValue;
import flow.ValueCollector;
import flow.ValueStream;
import intrinsics.SuspendState;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SharedFlowSource implements ValueStream {
    private final List<Object> replay = new ArrayList<>();
    private final Map<ValueCollector, Resumable> collectors = new LinkedHashMap<>();
    private boolean closed;

    public synchronized void emit(Object value) {
        replay.add(value);
        for (ValueCollector collector : collectors.keySet()) {
            collector.emit(value);
        }
    }

    public synchronized void close() {
        closed = true;
        for (Resumable continuation : collectors.values()) {
            continuation.resume(NoValue.INSTANCE);
        }
        collectors.clear();
    }

    @Override
    public synchronized Object collect(ValueCollector collector, Resumable continuation) {
        for (Object value : replay) {
            collector.emit(value);
        }
        if (closed) {
            return NoValue.INSTANCE;
        }
        collectors.put(collector, continuation);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
