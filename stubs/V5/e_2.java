// Stand-in for Kotlin's array helpers.
package V5;

import java.util.Arrays;
import java.util.List;

public class e_2 {
    public static <T> List<T> K(T[] array) {
        return Arrays.asList(array);
    }
}
