// Stand-in for the Firebase components' type key (an unqualified component type, compared by value).
package v4;

public final class TypeKey<T> {
    private final Class<T> type;

    private TypeKey(Class<T> type) {
        this.type = type;
    }

    public static <T> TypeKey<T> of(Class<T> type) {
        return new TypeKey<>(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeKey && ((TypeKey<?>) other).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
