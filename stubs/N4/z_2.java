// Stand-in for Flutter's channel holding its message codec.
package N4;

public class z_2 {
    public A5.m_2 G;
}
