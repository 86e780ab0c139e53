// Stand-in for a support library marker read by the glyph check.
package D;

public class e_2 {
    public static int a;
}
