// Stand-in for Sentry's Objects helper.
package z3;

public class a_2 {
    public static <T> T q(T obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
        return obj;
    }
}
