// Stand-in for a consent SDK dependency.
package H3;

public class r_2 {
}
