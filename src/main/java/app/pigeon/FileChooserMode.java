/*
 * File chooser modes; raw is the ordinal, so constant order fixes codes.
 */
package app.pigeon;

public enum FileChooserMode {
    OPEN, OPEN_MULTIPLE, SAVE, UNKNOWN;

    public final int raw = ordinal();
}
