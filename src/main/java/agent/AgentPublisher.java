/*
 * Builds a user-agent string from a fixed set of name/version entries plus the entries in a shared
 * registry.
 */
package agent;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class AgentPublisher {
    private final Set<VersionEntry> entries;
    private final VersionRegistry registry;

    public AgentPublisher(Set<VersionEntry> entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }

    public String getUserAgent() {
        // This object's entries come first, then the registry's, each written as name/version and
        // joined by single spaces. For example, a 1.0 and b 2 give "a/1.0 b/2", and no entries
        // give "".
        return Stream.concat(entries.stream(), registry.entries.stream())
                .map(entry -> entry.name + "/" + entry.version)
                .collect(Collectors.joining(" "));
    }
}
