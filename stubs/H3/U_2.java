// Stand-in for the consent SDK's form error with its code.
package H3;

public class U_2 extends RuntimeException {
    public final int a;

    public U_2(int code, String message) {
        super(message);
        a = code;
    }
}
