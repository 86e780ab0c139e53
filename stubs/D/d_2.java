// Stand-in for the support library's PaintCompat.
package D;

import android.text.TextPaint;

public class d_2 {
    public static boolean a(TextPaint paint, String text) {
        return paint.hasGlyph(text);
    }
}
