// Stand-in for a support library's logger.
package a3;

public class H_2 {
}
