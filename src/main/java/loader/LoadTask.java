/*
 * Marker interface with no members, standing for a loadable task.
 */
package loader;

public interface LoadTask {
}
