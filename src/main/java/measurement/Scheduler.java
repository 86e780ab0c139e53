/*
 * Posts each task straight to the wrapped executor and does no queueing of its own.
 */
package measurement;

import java.util.concurrent.Executor;

public final class Scheduler {
    private final Executor worker;

    public Scheduler(Executor worker) {
        this.worker = worker;
    }

    public void post(Runnable task) {
        worker.execute(task);
    }
}
