// Stand-in for the consent SDK's thread check: the caller must be on the handler's thread.
package H3;

import android.os.Handler;

public class D_2 {
    public static void c(Handler h) {
        if (h.getLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Must be called on the " + h.getLooper().getThread().getName() + " thread.");
        }
    }
}
