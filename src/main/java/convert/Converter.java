/*
 * Single-method function that turns one object into another.
 */
package convert;

public interface Converter {
    Object apply(Object input);
}
