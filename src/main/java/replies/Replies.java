/*
 * Wraps one result, null included, in an immutable one-element list for use as a reply.
 */
package replies;

import java.util.Collections;
import java.util.List;

public final class Replies {
    public static List<Object> wrap(Object result) {
        return Collections.singletonList(result);
    }
}
