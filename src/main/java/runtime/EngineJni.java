/*
 * Caches a default normal-style Typeface in a volatile field, so other threads see it once it has
 * been prefetched.
 */
package runtime;

import android.graphics.Typeface;

public final class EngineJni {
    public volatile Typeface defaultFont;

    public void prefetchDefaultFontManager() {
        defaultFont = Typeface.create((String) null, Typeface.NORMAL);
    }
}
