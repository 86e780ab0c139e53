package json;

public final class JsonSettings {
    public static final JsonSettings DEFAULT = new JsonSettings();

    private JsonSettings() {
    }
}
