package app.pigeon;

public enum CodecEnum131 {
    ALWAYS, IF_CONTENT_SCROLLS, NEVER, UNKNOWN;

    public final int raw = ordinal();
}
