// Stand-in for the media library's runnable that hands an event to the listener a MultiHolder keeps in aux.
package B1;

import io.sentry.MultiHolder;
import java.util.function.Consumer;

public class e_2 implements Runnable {
    private final MultiHolder a;
    private final g0.b0_2 b;

    public e_2(MultiHolder holder, int variant, g0.b0_2 event) {
        a = holder;
        b = event;
    }

    @Override
    public void run() {
        ((Consumer) a.aux).accept(b);
    }
}
