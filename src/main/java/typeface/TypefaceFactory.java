/*
 * Builds a Typeface from the first font result whose code is 0. It copies that font's content into
 * a temporary cache file, loads the typeface in the requested style and then deletes the file. It
 * returns null when no font qualifies or when any step of opening, copying or loading fails.
 */
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontsContract;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class TypefaceFactory {
    public static Typeface create(Context context, FontsContract.FontInfo[] fonts, int style) {
        FontsContract.FontInfo best = null;
        for (FontsContract.FontInfo font : fonts) {
            // The best == null check keeps the first match; later fonts with code 0 are skipped.
            if (best == null && font.getResultCode() == 0) {
                best = font;
            }
        }
        if (best == null) {
            return null;
        }
        File file = null;
        try (InputStream in = context.getContentResolver().openInputStream(best.getUri())) {
            file = File.createTempFile("font", ".ttf", context.getCacheDir());
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Typeface.create(Typeface.createFromFile(file), style);
        } catch (Exception e) {
            return null;
        } finally {
            // The file is deleted whether loading succeeded or not; it stays null when opening the
            // stream failed before the file was created.
            if (file != null) {
                file.delete();
            }
        }
    }
}
