// Stand-in for the media library's data source: by default it opens the URI as a URL (http, https, ...).
package l0;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public interface h {
    default InputStream open(Uri uri) throws IOException {
        return new URL(uri.toString()).openStream();
    }
}
