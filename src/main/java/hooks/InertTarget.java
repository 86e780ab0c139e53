/*
 * Marker interface with no methods.
 */
package hooks;

public interface InertTarget {
}
