package adapters;

import flow.ValueCollector;

public final class CollectorAdapter implements ValueCollector {
    private final ValueCollector collector;

    public CollectorAdapter(ValueCollector collector, int variant) {
        this.collector = collector;
    }

    @Override
    public void emit(Object value) {
        collector.emit(value);
    }
}
