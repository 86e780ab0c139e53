// Stand-in for a UI library's state holder: records the events and payloads it handles.
package m2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class j {
    public final List<Object> a = new CopyOnWriteArrayList<>();

    public void k(b2.q_2 event) {
        a.add(event);
    }

    public void l(Object payload) {
        a.add(payload);
    }
}
