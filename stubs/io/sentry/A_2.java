// Stand-in for Sentry's executor thread factory: numbered daemon threads.
package io.sentry;

import java.util.concurrent.ThreadFactory;

public class A_2 implements ThreadFactory {
    private final int variant;
    private int count;

    public A_2(int variant) {
        this.variant = variant;
    }

    @Override
    public synchronized Thread newThread(Runnable r) {
        // Puts variant into the name, while Sentry's factory numbers its threads by the count
        // alone.
        Thread thread = new Thread(r, "SentryExecutorServiceThreadFactory-" + variant + "-" + count++);
        thread.setDaemon(true);
        return thread;
    }
}
