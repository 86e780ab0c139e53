// Stand-in for the consent SDK's provider interface.
package H3;

public interface Q_2 {
    Object b_3();
}
