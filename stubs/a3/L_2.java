// Stand-in for a support library's shared instance holding its logger.
package a3;

public class L_2 {
    public static H_2 l = new H_2();
}
