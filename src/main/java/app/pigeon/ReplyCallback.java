package app.pigeon;

final class ReplyCallback {
    public final int kind;
    public Object outcome;

    ReplyCallback(int kind) {
        this.kind = kind;
    }

    void accept(Object outcome) {
        this.outcome = outcome;
    }
}
