/*
 * Store that applies updates through a two-argument transform with a continuation, and exposes its
 * data as a Flow.
 */
package store;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface ValueStore {
    Object update(Function2 transform, Continuation continuation);

    Flow getData();
}
