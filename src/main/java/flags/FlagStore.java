/*
 * Thread-safe map of flag values. A lookup falls back to the flag's own default when its key is
 * absent.
 */
package flags;

import com.google.android.gms.internal.ads.w7;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {

    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public Object get(w7 flag) {
        return values.getOrDefault(flag.key, flag.defaultValue);
    }
}
