/*
 * A one-argument function from Object to Object, used for store transforms.
 */
package store;

public interface StoreFunction {
    Object apply(Object input);
}
