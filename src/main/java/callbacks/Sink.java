/*
 * Consumer-style callback that accepts one value of any type.
 */
package callbacks;

public interface Sink {
    void accept(Object value);
}
