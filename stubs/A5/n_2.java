// Stand-in for Flutter's method call.
package A5;

public class n_2 {
    public final String a;

    public n_2(String method) {
        a = method;
    }
}
