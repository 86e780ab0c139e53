/*
 * Caps how many dispatched blocks run at once on an underlying dispatcher. dispatch always queues
 * the block, and it starts a new SequentialExecutorWorker only while fewer than parallelism
 * workers are counted as running. obtainTaskOrDeallocateWorker hands out the next queued task or,
 * once the queue is empty, gives up a worker slot. Both methods lock on queue, which guards the
 * queue and runningWorkers together.
 */
package scheduling;

import billing.SequentialExecutorWorker;
import kotlin.coroutines.CoroutineContext;

import java.util.ArrayDeque;

public final class LimitedDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int runningWorkers;

    public LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        super(dispatcher.executor);
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Runnable task;
        synchronized (queue) {
            queue.add(block);
            // Example: with parallelism 2 and two workers already counted, a third block stays in
            // the queue and no new worker is started.
            if (runningWorkers >= parallelism) {
                return;
            }
            runningWorkers++;
            // Polls rather than using block directly, so an earlier queued block goes first and
            // FIFO order is kept.
            task = queue.poll();
        }
        // Called outside the lock, so the underlying dispatcher never runs while queue is held.
        dispatcher.dispatch(this, new SequentialExecutorWorker(this, task));
    }

    public Runnable obtainTaskOrDeallocateWorker() {
        synchronized (queue) {
            Runnable task = queue.poll();
            // The count drops inside the same lock as the empty poll; otherwise dispatch could
            // queue a block while still seeing the old count and start no worker, leaving the
            // block stranded.
            if (task == null) {
                runningWorkers--;
            }
            return task;
        }
    }
}
