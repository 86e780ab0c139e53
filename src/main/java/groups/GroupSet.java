/*
 * Holds an unmodifiable copy of the given groups, and null elements are rejected.
 */
package groups;

import java.util.List;

public final class GroupSet {
    public final List<Group> items;

    public GroupSet(List<Group> items) {
        this.items = List.copyOf(items);
    }
}
