/*
 * Console message levels; raw equals the ordinal, so reordering constants changes codes.
 */
package app.pigeon;

public enum ConsoleMessageLevel {
    DEBUG, ERROR, LOG, TIP, WARNING, UNKNOWN;

    public final int raw = ordinal();
}
