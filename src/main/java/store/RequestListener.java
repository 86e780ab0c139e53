/*
 * Marker interface with no methods; implementers are recognized by their type alone.
 */
package store;

public interface RequestListener {
}
