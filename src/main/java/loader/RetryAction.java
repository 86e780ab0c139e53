/*
 * Empty class whose instances are returned as retry decisions.
 */
package loader;

public final class RetryAction {
}
