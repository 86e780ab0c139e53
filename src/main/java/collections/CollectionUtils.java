package collections;

import java.util.Arrays;
import java.util.List;

public class CollectionUtils {
    public static List<Object> listOf(Object... elements) {
        return Arrays.asList(elements);
    }
}
