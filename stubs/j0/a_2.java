// Stand-in for the media library's Log helper.
package j0;

import android.util.Log;

public class a_2 {
    public static void n(String tag, String message) {
        Log.w(tag, message);
    }
}
