/*
 * Immutable target holding a backend name, extra bytes and a priority. builder() returns a
 * ValueBuilder whose priority starts at DEFAULT.
 */
package core;

import build.ValueBuilder;
import priority.Priority;

public final class TransportTarget {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportTarget(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        // The array is stored as passed, so later changes by the caller show through.
        this.extras = extras;
        this.priority = priority;
    }

    public static ValueBuilder builder() {
        ValueBuilder builder = new ValueBuilder();
        builder.priority = Priority.DEFAULT;
        return builder;
    }
}
