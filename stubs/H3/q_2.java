// Stand-in for the consent SDK's queue bound to a dependency, a handler and a worker.
package H3;

import android.os.Handler;

public class q_2 {
    public final r_2 a;
    public final Handler b;
    public final c_2 c;

    public q_2(r_2 r, Handler handler, c_2 worker) {
        a = r;
        b = handler;
        c = worker;
    }
}
