// Stand-in for the consent SDK's provider of a new r_2 dependency on each call.
package H3;

public class P_2 implements Q_2 {
    @Override
    public Object b_3() {
        return new r_2();
    }
}
