// Stand-in for the consent SDK's app info record.
package D3;

public class e_2 {
    public String E;
    public String F;
    public String G;

    public e_2(int variant, boolean flag) {
    }
}
