// Stand-in for the consent SDK's debug settings.
package U3;

public class a_2 {
    public boolean D;
    public int E;
}
