// Stand-in for the media library's track output.
package L0;

public interface J_2 {
}
