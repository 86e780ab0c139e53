// Stand-in for a UI library's event source interface with its initial event.
package b2;

public interface r_2 {
    B3.g_2 k = new B3.g_2();
}
