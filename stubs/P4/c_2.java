// Stand-in for a transport SDK's provider of a new controller on each call.
package P4;

public class c_2 implements H2.b_2 {
    @Override
    public Object get() {
        return new G2.d_2();
    }
}
