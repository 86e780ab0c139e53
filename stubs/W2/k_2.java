// Stand-in for a support library's singleton holding its shared instance.
package W2;

public class k_2 {
    public static final k_2 B = new k_2();
    public final a3.L_2 c = new a3.L_2();
}
