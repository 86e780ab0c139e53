/*
 * Holds the handle through which a requested ad's object is reached.
 */
package ads;

import wrapper.ObjectHandle;

public final class AdRequestResult {

    public final ObjectHandle handle;

    public AdRequestResult(ObjectHandle handle) {
        this.handle = handle;
    }
}
