// Stand-in for Flutter's method-call result with its success and not-implemented answers.
package A5;

public interface o_2 extends q_2 {
    void a(Object value);

    void c();
}
