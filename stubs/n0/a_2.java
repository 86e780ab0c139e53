// Stand-in for a media library timeline marker.
package n0;

public class a_2 {
    public static int d;
}
