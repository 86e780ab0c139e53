// Stand-in for the media library's child media source holder: its uid, period ids, window offset and event listener.
package n0;

import java.util.ArrayList;
import java.util.List;

public class U_2 {
    public final Object b;
    public final List c = new ArrayList();
    public final int d;
    public final D0.Q_2 listener;

    public U_2(Object uid, int windowOffset, D0.Q_2 listener) {
        b = uid;
        d = windowOffset;
        this.listener = listener;
    }
}
