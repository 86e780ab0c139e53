// Stand-in for an injection provider.
package H2;

public interface b_2 {
    Object get();
}
