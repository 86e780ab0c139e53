// Stand-in for Sentry's executor service interface.
package io.sentry;

import java.util.concurrent.Future;

public interface Q_2 {
    Future r(Runnable runnable, long delayMs);

    Future submit(Runnable runnable);

    boolean g();

    void k(long timeoutMs);
}
