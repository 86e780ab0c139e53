package flow;

import async.Resumable;

public interface ValueStream {
    Object collect(ValueCollector collector, Resumable continuation);
}
