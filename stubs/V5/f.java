// Stand-in for Kotlin's collection helpers.
package V5;

import java.util.Collection;

public class f {
    public static int L(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
