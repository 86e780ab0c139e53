// Stand-in for the media library's runnable that forwards a load event (0 started, 1 completed, 2 canceled) to the holder's listener.
package n0;

import android.util.Pair;
import io.sentry.MultiHolder;

public class S_2 implements Runnable {
    private final MultiHolder a;
    private final Pair b;
    private final D0.A_2 c;
    private final A0.g_2 d;
    private final int e;

    public S_2(MultiHolder holder, Pair pair, D0.A_2 info, A0.g_2 data, int variant) {
        a = holder;
        b = pair;
        c = info;
        d = data;
        e = variant;
    }

    @Override
    public void run() {
        D0.Q_2 listener = ((U_2) a.payload).listener;
        int window = (Integer) b.first;
        D0.I_2 id = (D0.I_2) b.second;
        if (e == 0) {
            listener.c(window, id, c, d);
        } else if (e == 1) {
            listener.t(window, id, c, d);
        } else {
            listener.j(window, id, c, d);
        }
    }
}
