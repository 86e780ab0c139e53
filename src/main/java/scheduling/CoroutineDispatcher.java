/*
 * A coroutine context element, registered under one shared KEY, that runs every dispatched block
 * on its executor and ignores the context argument.
 */
package scheduling;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.Executor;

public class CoroutineDispatcher extends AbstractCoroutineContextElement {
    /**
     * A single key object for the class; subclasses such as LimitedDispatcher pass through this
     * constructor and so occupy the same context slot.
     */
    public static final CoroutineContext.Key<CoroutineDispatcher> KEY = new CoroutineContext.Key<>() {
    };
    public final Executor executor;

    public CoroutineDispatcher(Executor executor) {
        super(KEY);
        this.executor = executor;
    }

    public void dispatch(CoroutineContext context, Runnable block) {
        executor.execute(block);
    }
}
