// Stand-in for Sentry's serializer limits (maximum depth and a second limit).
package u2;

public class s_2 {
    public final int MAXDEPTH;

    public s_2(int maxDepth, int second) {
        MAXDEPTH = maxDepth;
    }
}
