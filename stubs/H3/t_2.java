// Stand-in for the consent SDK's padding rectangle.
package H3;

public class t_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
