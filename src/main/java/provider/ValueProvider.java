/*
 * Supplies an object on each call to provide.
 */
package provider;

public interface ValueProvider {
    Object provide();
}
