// Stand-in for the media library's runnable that forwards a media-data event to the holder's listener.
package n0;

import android.util.Pair;
import io.sentry.MultiHolder;

public class Q_2 implements Runnable {
    private final MultiHolder a;
    private final Pair b;
    private final A0.g_2 c;
    private final int d;

    public Q_2(MultiHolder holder, Pair pair, A0.g_2 data, int variant) {
        a = holder;
        b = pair;
        c = data;
        d = variant;
    }

    @Override
    public void run() {
        D0.Q_2 listener = ((U_2) a.payload).listener;
        if (d == 1) {
            listener.C((Integer) b.first, (D0.I_2) b.second, c);
        } else {
            listener.D((Integer) b.first, (D0.I_2) b.second, c);
        }
    }
}
