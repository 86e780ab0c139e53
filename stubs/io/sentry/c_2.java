// Stand-in for Sentry's string and map helpers.
package io.sentry;

import java.util.Map;

public final class c_2 {
    private c_2() {
    }

    public static String j(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static void p(int value1, Map map, String key1, int value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }
}
