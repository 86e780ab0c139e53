/*
 * Accepts a value handler through its one method.
 */
package provider;

public interface ValueSource {
    void l(ValueHandler handler);
}
