/*
 * Fluent builder for TransportTarget. backendName and priority are required, and extras is
 * optional.
 */
package build;

import core.TransportTarget;
import java.util.Objects;
import priority.Priority;

public final class ValueBuilder {
    public Priority priority;
    public byte[] extras;
    private String backendName;

    public ValueBuilder setBackendName(String name) {
        // Rejects null at once with NullPointerException, so this setter can never clear the name.
        this.backendName = Objects.requireNonNull(name, "Null backendName");
        return this;
    }

    public TransportTarget build() {
        // Fails with IllegalStateException naming both values if either one is still null.
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties: backendName " + backendName + ", priority " + priority);
        }
        return new TransportTarget(backendName, extras, priority);
    }
}
