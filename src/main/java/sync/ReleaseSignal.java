/*
 * One-way gate: block waits until open is called, and it stays open after that, so later calls to
 * block return at once.
 */
package sync;

public final class ReleaseSignal {
    private boolean opened;

    public synchronized void open() {
        opened = true;
        notifyAll();
    }

    public synchronized void block() throws InterruptedException {
        // The loop re-checks the flag, so a spurious wakeup cannot return early.
        while (!opened) {
            wait();
        }
    }
}
