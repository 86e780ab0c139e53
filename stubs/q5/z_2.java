// Stand-in for a plugin's scrub event with its timestamp.
package q5;

public class z_2 {
    public long a;
}
