package app.pigeon;

public enum CodecEnum129 {
    OPEN, OPEN_MULTIPLE, SAVE, UNKNOWN;

    public final int raw = ordinal();
}
