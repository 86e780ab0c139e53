// Stand-in for a UI library's event that carries a payload.
package b2;

public class o_2 extends B3.g_2 {
    public final Object c;

    public o_2(Object c) {
        this.c = c;
    }
}
