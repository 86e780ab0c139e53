/*
 * Thread-safe set of version entries, reachable through a volatile static instance.
 */
package agent;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class VersionRegistry {
    public static volatile VersionRegistry instance;

    public final int variant;
    /**
     * VersionEntry does not override equals, so this set drops a duplicate only when the same
     * object is added twice.
     */
    public final Set<VersionEntry> entries = new CopyOnWriteArraySet<>();

    public VersionRegistry(int variant) {
        this.variant = variant;
    }
}
