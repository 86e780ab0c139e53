/*
 * Immutable holder of a single integer category.
 */
package groups;

public final class Group {
    public final int category;

    public Group(int category) {
        this.category = category;
    }
}
