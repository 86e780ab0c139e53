/*
 * Marker interface with no members.
 */
package meta;

public interface MetaSource {
}
