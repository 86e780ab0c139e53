/*
 * Holds one runnable slot, which may be empty.
 */
package ui;

public final class PendingRunner {
    public Runnable pendingRunnable;
}
