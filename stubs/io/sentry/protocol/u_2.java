// Stand-in for a Sentry key/value tag, equal by key and value.
package io.sentry.protocol;

import java.util.Objects;

public class u_2 {
    public final String key;
    public final String value;

    public u_2(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof u_2 && Objects.equals(key, ((u_2) o).key) && Objects.equals(value, ((u_2) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
