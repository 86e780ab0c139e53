package app.pigeon;

public enum CodecEnum130 {
    DEBUG, ERROR, LOG, TIP, WARNING, UNKNOWN;

    public final int raw = ordinal();
}
