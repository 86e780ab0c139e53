/*
 * Runs one of several tasks, chosen by the mode its constructor sets. Modes 0 to 5 use the
 * BillingServiceClient in current to report to the object in owner. Each of them reports
 * SERVICE_TIMEOUT, except mode 1, which delivers a stored BillingResult. Mode 6 runs a
 * LimitedDispatcher's tasks in batches of up to sixteen. Mode 7, like any mode not otherwise
 * matched, drains a SequentialExecutor's queue one task at a time, with the queue object locking
 * workerRunningState and workerRunCount.
 */
package billing;

import com.google.android.gms.internal.play_billing.o0_2;

import concurrent.SequentialExecutor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import queries.QueryResultListener;
import scheduling.LimitedDispatcher;
import store.BillingListener;

import java.util.ArrayList;
import java.util.logging.Level;

public final class SequentialExecutorWorker implements Runnable {
    // Selects which task run() performs.
    public final int mode;
    /**
     * The listener, or the BillingResult in mode 1, for modes 0 to 5; the dispatcher in mode 6;
     * the executor in mode 7.
     */
    public final Object owner;
    /**
     * The task being run in modes 6 and 7, or the BillingServiceClient in modes 0 to 5.
     */
    public Object current;


    public SequentialExecutorWorker(SequentialExecutor queue) {
        this.mode = 7;
        this.owner = queue;
    }

    public SequentialExecutorWorker(LimitedDispatcher dispatcher, Runnable block) {
        this.mode = 6;
        this.owner = dispatcher;
        this.current = block;
    }


    /**
     * The client goes into current and the listener into owner, the reverse of the argument order.
     */
    public SequentialExecutorWorker(BillingServiceClient client, Object listener, int mode) {
        this.mode = mode;
        this.current = client;
        this.owner = listener;
    }

    @Override
    public final void run() {
        switch (this.mode) {

            case 0:
                BillingServiceClient client0 = (BillingServiceClient) this.current;
                // Modes 0, 3 and 4 log SERVICE_TIMEOUT with code 24 and a per-mode second code,
                // then pass that result to the listener; mode 0 also passes an empty list.
                BillingResult timeout0 = BillingResponseCode.SERVICE_TIMEOUT;
                client0.logResult(24, 7, timeout0);
                ((QueryResultListener) this.owner).onResult(timeout0, new ArrayList());
                break;
            case 1:
                BillingServiceClient client1 = (BillingServiceClient) this.current;
                BillingResult result1 = (BillingResult) this.owner;

                // Mode 1 sends the stored result with a null purchase list, but only when the
                // broadcast manager has a listener.
                if (client1.broadcastManager.listener != null) {
                    client1.broadcastManager.listener.onPurchasesUpdated(result1, null);
                } else {
                    o0_2.g("BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;
            case 2:
                BillingServiceClient client2 = (BillingServiceClient) this.current;

                BillingListener listener2 = (BillingListener) this.owner;
                // Modes 2 and 5 hand the timeout to the client's failure helpers instead of
                // calling the listener themselves.
                client2.deliverFailure(listener2, BillingResponseCode.SERVICE_TIMEOUT, 24, null);
                break;

            case 3:
                BillingServiceClient client3 = (BillingServiceClient) this.current;
                BillingResult timeout3 = BillingResponseCode.SERVICE_TIMEOUT;
                client3.logResult(24, 3, timeout3);
                ((BillingListener) this.owner).onAcknowledgeResponse(timeout3);
                break;
            case 4:
                BillingServiceClient client4 = (BillingServiceClient) this.current;
                BillingResult timeout4 = BillingResponseCode.SERVICE_TIMEOUT;
                client4.logResult(24, 13, timeout4);
                ((BillingListener) this.owner).onBillingConfigResponse(timeout4);
                break;

            case 5:
                BillingServiceClient client5 = (BillingServiceClient) this.current;

                BillingListener listener5 = (BillingListener) this.owner;
                client5.deliverFailureResult(listener5, BillingResponseCode.SERVICE_TIMEOUT, 24, null);
                break;

            case 6:
                LimitedDispatcher dispatcher = (LimitedDispatcher) this.owner;
                Runnable task = (Runnable) this.current;
                // Run at most this many tasks, then hand the worker back to the dispatcher.
                int maxTasks = 16;
                // Trace: the passed-in block runs first and the next task is fetched after each
                // run. So 16 tasks run before i reaches maxTasks, and the 17th, already stored in
                // current, begins the next dispatched run.
                int i = 0;
                do {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        // A throwing task goes to the coroutine exception handler, so the rest of
                        // the batch still runs.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                    }
                    task = dispatcher.obtainTaskOrDeallocateWorker();
                    // Nothing left to run: return without re-dispatching.
                    if (task == null) {
                        return;
                    }
                    this.current = task;
                } while (++i < maxTasks);
                // Re-queue this worker through the dispatcher's underlying dispatcher so other
                // work gets a turn.
                dispatcher.dispatcher.dispatch(dispatcher, this);
                return;
            default:
                try {
                    drainQueue();
                } catch (Error e) {
                    // An Error leaves state 4 (RUNNING) set, which would make every later
                    // drainQueue return at once; resetting to 1 (IDLE) under the lock prevents
                    // that.
                    synchronized (((SequentialExecutor) this.owner).queue) {
                        ((SequentialExecutor) this.owner).workerRunningState = 1;
                    }
                    throw e;
                }
                break;
        }
    }

    public void drainQueue() {
        int i = 0;
        boolean gotInterrupt = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) this.owner).queue) {
                    // On the first pass, claim the executor unless a worker is already running.
                    if (i == 0) {
                        if (((SequentialExecutor) this.owner).workerRunningState == 4) {
                            return;
                        }
                        ((SequentialExecutor) this.owner).workerRunCount++;
                        ((SequentialExecutor) this.owner).workerRunningState = 4;
                        i = 1;
                    }
                    // Polling and, when the queue is empty, marking IDLE happen under one lock, so
                    // state and queue contents change together.
                    this.current = ((SequentialExecutor) this.owner).queue.poll();
                    if (this.current == null) {
                        ((SequentialExecutor) this.owner).workerRunningState = 1;
                        return;
                    }
                }
                // Clearing the flag keeps one task's interrupt from reaching the next; the outer
                // finally restores it.
                gotInterrupt |= Thread.interrupted();
                try {
                    ((Runnable) this.current).run();
                } catch (RuntimeException e) {
                    // RuntimeExceptions are logged and the loop continues; Errors escape to run().
                    SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.current), e);
                } finally {
                    // Nulling current lets toString report the executor state rather than a
                    // finished task.
                    this.current = null;
                }
            }
        } finally {
            if (gotInterrupt) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            // States 1 to 4 get names and any other value prints null; modes other than 7 fall
            // back to Object's toString.
            case 7:
                Runnable running = (Runnable) this.current;
                if (running != null) {
                    return "SequentialExecutorWorker{running=" + running + "}";
                }
                int state = ((SequentialExecutor) this.owner).workerRunningState;
                String stateName;
                switch (state) {
                    case 1:
                        stateName = "IDLE";
                        break;
                    case 2:
                        stateName = "QUEUING";
                        break;
                    case 3:
                        stateName = "QUEUED";
                        break;
                    case 4:
                        stateName = "RUNNING";
                        break;
                    default:
                        stateName = "null";
                        break;
                }
                return "SequentialExecutorWorker{state=" + stateName + "}";

        }
        return super.toString();
    }
}
