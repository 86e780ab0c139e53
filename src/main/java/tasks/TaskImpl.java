/*
 * Fixed task outcome holding a result, a failure and a mutable canceled flag.
 */
package tasks;

public final class TaskImpl extends PendingTask {
    public final Object result;
    public final Exception failure;
    public boolean canceled;

    public TaskImpl(Object result, Exception failure, boolean canceled) {
        this.result = result;
        this.failure = failure;
        this.canceled = canceled;
    }

    @Override
    public boolean isSuccessful() {
        // Both conditions must hold: a canceled task with no failure still reports false.
        return !canceled && failure == null;
    }

    @Override
    public Exception getFailure() {
        return failure;
    }
}
