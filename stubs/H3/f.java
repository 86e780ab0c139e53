// Stand-in for the consent SDK's extra request parameters.
package H3;

import java.util.Map;

public class f {
    private final Map extras;

    public f(Map extras) {
        this.extras = extras;
    }

    public Map a() {
        return extras;
    }
}
