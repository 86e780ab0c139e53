// Stand-in for Flutter's method-call handler.
package A5;

public interface p_2 {
    void onMethodCall(n_2 call, q_2 result);
}
