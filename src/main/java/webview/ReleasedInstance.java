package webview;

public final class ReleasedInstance {
    public final long identifier;

    public Throwable error;

    public ReleasedInstance(long identifier) {
        this.identifier = identifier;
    }
}
