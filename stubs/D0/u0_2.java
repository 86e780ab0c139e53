// Stand-in for the consent SDK's device tag record and debug settings builder (debug off by default).
package D0;

import android.content.Context;

public class u0_2 {
    public int D;
    public String E;
    public int F;

    public u0_2() {
    }

    public u0_2(Context context) {
    }

    public U3.a_2 e() {
        return new U3.a_2();
    }
}
