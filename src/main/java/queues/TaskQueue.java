/*
 * Runs tasks one after another on an executor. Each task is wrapped so that its finishing, even by
 * throwing, starts the next one.
 */
package queues;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TaskQueue {
    private final Executor executor;

    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    private Runnable active;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public synchronized void enqueue(Runnable task) {
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                next();
            }
        });
        // A task is started here only when none is active. Otherwise the running task's finally
        // step picks it up.
        if (active == null) {
            next();
        }
    }

    private synchronized void next() {
        // Active becomes null when the queue is empty, so the next enqueue starts work again.
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
