/*
 * Contract for any object that can hand back an underlying object through unwrap.
 */
package wrapper;

public interface ObjectHandle {

    Object unwrap();
}
