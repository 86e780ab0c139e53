package store;

import coroutine.SuspendFrame;
import flow.ValueStream;
import kotlin.jvm.functions.Function2;

public interface ValueStore {
    Object update(Function2 transform, SuspendFrame continuation);

    ValueStream getData();
}
