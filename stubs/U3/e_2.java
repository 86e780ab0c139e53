// Stand-in for the consent SDK's request parameters.
package U3;

public class e_2 {
    public a_2 b;
    public boolean a;
}
