// Stand-in for Sentry's lazy evaluator: creates its value on first use.
package io.sentry.cache;

import java.util.function.Supplier;

public class LazyEvaluator<T> {
    private final Supplier<T> factory;

    private T value;

    public LazyEvaluator(Supplier<T> factory) {
        this.factory = factory;
    }

    public synchronized T a() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
