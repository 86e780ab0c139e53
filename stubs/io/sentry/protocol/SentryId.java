// Stand-in for Sentry's event id: a 32-hex-character UUID without dashes, compared by value.
package io.sentry.protocol;

import java.util.Locale;

public class SentryId {
    public static final SentryId EMPTY_ID = new SentryId("0".repeat(32));
    private final String id;

    public SentryId(String id) {
        this.id = id.replace("-", "").toLowerCase(Locale.ROOT);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SentryId && id.equals(((SentryId) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
