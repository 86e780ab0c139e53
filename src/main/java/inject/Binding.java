/*
 * Interface with a single method that returns an object.
 */
package inject;

public interface Binding {
    Object b_3();
}
