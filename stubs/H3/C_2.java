// Stand-in for the consent SDK's shared main-thread handler.
package H3;

import android.os.Handler;
import android.os.Looper;

public class C_2 {
    public static Handler a = new Handler(Looper.getMainLooper());
}
