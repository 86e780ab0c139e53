/*
 * Over-scroll modes; raw mirrors the ordinal, so reordering changes each code.
 */
package app.pigeon;

public enum OverScrollMode {
    ALWAYS, IF_CONTENT_SCROLLS, NEVER, UNKNOWN;

    public final int raw = ordinal();
}
