// Stand-in for a transport SDK's backend registry built from a context and a controller.
package G2;

import android.content.Context;

public class e_2 {
    public final Context a;
    public final d_2 b;

    public e_2(Context context, d_2 controller) {
        a = context;
        b = controller;
    }
}
