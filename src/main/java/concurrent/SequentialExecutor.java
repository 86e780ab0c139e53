/*
 * Runs submitted tasks one at a time. It queues each task and hands one shared worker to a wrapped
 * executor. Every change to the queue, the worker state and the run count happens while holding
 * the queue's monitor.
 */
package concurrent;

import billing.SequentialExecutorWorker;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public static final Logger log = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /**
     * Worker state: 1 means no worker is pending and 2 means one is being submitted. At 3 or more
     * one is already scheduled, so a new task only joins the queue.
     */
    public volatile int workerRunningState = 1;
    public long workerRunCount;
    private final Executor executor;
    private final SequentialExecutorWorker worker = new SequentialExecutorWorker(this);

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        long runCount;
        synchronized (queue) {
            queue.add(task);
            if (workerRunningState >= 3) {
                return;
            }
            // Snapshot of the run count, compared after submission to detect a change made in
            // between.
            runCount = workerRunCount;
            workerRunningState = 2;
        }
        try {
            executor.execute(worker);
        } catch (RuntimeException | Error e) {
            synchronized (queue) {
                // If submission failed while the state is still 2 or lower, this task is withdrawn
                // from the queue and the state returns to 1.
                boolean removed = workerRunningState <= 2 && queue.removeLastOccurrence(task);
                if (removed) {
                    workerRunningState = 1;
                }
                // Only a RejectedExecutionException whose task could not be withdrawn is
                // swallowed, because that task stays queued. Any other error, or a withdrawn task,
                // propagates.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        synchronized (queue) {
            // The state moves to 3 only if neither the run count nor the state changed during
            // submission.
            if (workerRunCount == runCount && workerRunningState == 2) {
                workerRunningState = 3;
            }
        }
    }
}
