// Stand-in for the media library's runnable that forwards a load error to the holder's listener.
package D0;

import android.util.Pair;
import io.sentry.MultiHolder;
import java.io.IOException;

public class M_2 implements Runnable {
    private final MultiHolder a;
    private final Pair b;
    private final A_2 c;
    private final A0.g_2 d;
    private final IOException e;
    private final boolean f;

    public M_2(MultiHolder holder, Pair pair, A_2 info, A0.g_2 data, IOException error, boolean wasCanceled, int variant) {
        a = holder;
        b = pair;
        c = info;
        d = data;
        e = error;
        f = wasCanceled;
    }

    @Override
    public void run() {
        ((n0.U_2) a.payload).listener.v((Integer) b.first, (I_2) b.second, c, d, e, f);
    }
}
