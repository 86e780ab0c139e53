/*
 * Marker interface with no members.
 */
package provider;

public interface ValueHandler {
}
