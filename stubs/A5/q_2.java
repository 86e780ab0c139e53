// Stand-in for Flutter's method-call result.
package A5;

public interface q_2 {
}
