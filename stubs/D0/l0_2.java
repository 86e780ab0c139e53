// Stand-in for the media library's per-track sample queue.
package D0;

public class l0_2 implements L0.J_2 {
}
