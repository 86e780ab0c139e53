// Stand-in for an SDK's application holder.
package C0;

import android.content.Context;

public class j {
    public final Context E;

    public j(Context context) {
        E = context;
    }
}
