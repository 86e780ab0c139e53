/*
 * Holds the shared DONT_RETRY action and cannot be instantiated.
 */
package loader;

public final class TaskLoader {
    public static final RetryAction DONT_RETRY = new RetryAction();

    private TaskLoader() {
    }
}
