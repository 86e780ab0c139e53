// Stand-in for the consent SDK's component that owns the background worker.
package F2;

public class h {
    private final H3.c_2 a = new H3.c_2();

    public H3.c_2 C() {
        return a;
    }
}
