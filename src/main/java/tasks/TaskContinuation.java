/*
 * Continues from a finished PendingTask and produces the next result.
 */
package tasks;

public interface TaskContinuation {
    Object then(PendingTask task);
}
