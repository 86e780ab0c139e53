/*
 * Abstract task outcome that reports whether the task succeeded and which failure it hit, if any.
 */
package tasks;

public abstract class PendingTask {
    public abstract boolean isSuccessful();

    public abstract Exception getFailure();
}
