// Stand-in for a UI library's event flow: records every event it is sent.
package G5;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class i_2 {
    public final List<B3.g_2> a = new CopyOnWriteArrayList<>();

    public void d(B3.g_2 event) {
        a.add(event);
    }
}
