// Stand-in for a UI library's event base type.
package B3;

public class g_2 {
}
