/*
 * Marker subtype of ObjectHandle that declares nothing further.
 */
package dynamic;

import wrapper.ObjectHandle;

public interface WrappedObject extends ObjectHandle {
}
