package text;

public final class TextJoiner {

    private TextJoiner() {
    }

    public static String join(int value, String prefix) {
        return prefix + value;
    }
}
