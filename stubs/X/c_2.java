// Stand-in for EmojiCompat's default glyph checker: its paint and per-thread string builder.
package X;

import android.text.TextPaint;

public class c_2 {
    public static final ThreadLocal<StringBuilder> b = new ThreadLocal<>();
    public final TextPaint a = new TextPaint();

    public c_2() {
        a.setTextSize(10);
    }
}
