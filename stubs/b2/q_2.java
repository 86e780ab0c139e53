// Stand-in for a UI library's event kind that its state holder handles whole.
package b2;

public class q_2 extends B3.g_2 {
}
