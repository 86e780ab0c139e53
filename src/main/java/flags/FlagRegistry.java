/*
 * Holds one static instance, which owns a single flag store.
 */
package flags;

public final class FlagRegistry {

    public static final FlagRegistry instance = new FlagRegistry();

    public final FlagStore store = new FlagStore();
}
