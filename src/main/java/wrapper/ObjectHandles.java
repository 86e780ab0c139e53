/*
 * Static helper that unwraps a handle, giving null for a null handle instead of throwing.
 */
package wrapper;

public final class ObjectHandles {

    private ObjectHandles() {
    }

    public static Object unwrap(ObjectHandle handle) {
        return handle == null ? null : handle.unwrap();
    }
}
