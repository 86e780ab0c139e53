// Stand-in for the consent SDK's request info.
package H3;

import com.google.android.gms.internal.ads.Vc;
import java.util.List;
import java.util.Map;

public class u_2 {
    public Map e;
    public List i;
    public String a_3;
    public boolean d;
    public D0.u0_2 c;
    public String b;
    public Vc f_2;
    public D3.e_2 g;
    public io.sentry.hints.i_2 h;

    public u_2(int variant) {
    }
}
