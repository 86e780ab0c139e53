// Stand-in for a support library's task that delivers an action to a package as a broadcast.
package a3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class y_2 {
    private final Context a;
    private final Intent b;

    public y_2(Context context, String packageName, String action, Bundle extras) {
        a = context;
        b = new Intent(action).setPackage(packageName);
        if (extras != null) {
            b.putExtras(extras);
        }
    }

    public void t() {
        a.sendBroadcast(b);
    }
}
