/*
 * Fetches font info for a font request through the platform fonts contract. It also keeps a
 * callback that can be cleared under a lock. retrieveFontInfo throws on a non-OK status or an
 * empty result, and otherwise returns the first font.
 */
package emoji;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

public class FontMetadataLoader {
    public final Object lock = new Object();

    public final Context context;

    public final FontRequest request;

    public MetadataCallback callback;

    public FontMetadataLoader(Context context, FontRequest request, MetadataCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    public FontsContract.FontInfo retrieveFontInfo() throws Exception {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        // A null or empty font array is treated the same way as a failed status.
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    public void cleanUp() {
        synchronized (lock) {
            // The callback is cleared under the lock, so code reading it under the same lock sees
            // either the old value or null.
            callback = null;
        }
    }
}
