// Stand-in for the media library's handler wrapper: posts runnables to its handler's thread.
package j0;

import android.os.Handler;

public class n_2 {
    private final Handler a;

    public n_2(Handler handler) {
        a = handler;
    }

    public boolean c(Runnable r) {
        return a.post(r);
    }
}
