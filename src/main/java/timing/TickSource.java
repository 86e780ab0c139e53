/*
 * Empty marker interface; DispatchRunnable accepts one in place of a kind as its second
 * constructor argument.
 */
package timing;

public interface TickSource {
}
