/*
 * Wraps a transform so it runs on a mutable, insertion-ordered copy of the preferences map. The
 * input map is left untouched, and the copy is returned.
 */
package prefs;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PreferencesTransform implements Function2<Object, Object, Object> {
    private final Function2<Object, Object, Object> transform;

    public PreferencesTransform(Function2 transform, Continuation completion) {
        this.transform = transform;
    }

    @Override
    public Object invoke(Object preferences, Object continuation) {
        // The input must be a Map, and changes land only on the copy. The transform's own return
        // value is discarded.
        Map<Object, Object> copy = new LinkedHashMap<>((Map<?, ?>) preferences);
        transform.invoke(copy, continuation);
        return copy;
    }
}
