/*
 * Runnable that runs its wrapped work directly on the caller's thread; the queue reference is only
 * carried along for others to read.
 */
package scheduling;

public final class DeferredJob implements Runnable {
    public final Object queue;
    private final Runnable work;

    public DeferredJob(Object queue, Runnable work) {
        this.queue = queue;
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
