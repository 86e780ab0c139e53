// Stand-in for the media library's discarding track output.
package L0;

public class o_2 implements J_2 {
}
