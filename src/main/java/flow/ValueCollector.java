package flow;

public interface ValueCollector {
    void emit(Object value);
}
