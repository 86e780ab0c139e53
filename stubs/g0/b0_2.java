// Stand-in for the media library's event posted to a listener.
package g0;

public class b0_2 {
}
