// Stand-in for a transport SDK's creation context controller.
package G2;

public class d_2 {
}
