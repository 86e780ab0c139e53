// Stand-in for support-library static helpers: font file mapping and ISO-8601 dates.
package android.support.v4.media.session;

import android.content.Context;
import android.net.Uri;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.time.Instant;
import java.util.Date;

public final class b_2 {
    public static ByteBuffer r(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            FileChannel channel = ((FileInputStream) in).getChannel();
            // Non-file streams give null here; the support library maps the URI's file descriptor
            // instead.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }

    public static Date l(String timestamp) {
        return Date.from(Instant.parse(timestamp));
    }

    public static Date k(long millis) {
        return new Date(millis);
    }
}
