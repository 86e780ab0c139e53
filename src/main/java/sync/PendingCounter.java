/*
 * Holds a mutable count of pending work together with the IdleListener tied to it.
 */
package sync;

public final class PendingCounter {
    public int pending;

    public final IdleListener listener;

    public PendingCounter(int pending, IdleListener listener) {
        this.pending = pending;
        this.listener = listener;
    }
}
