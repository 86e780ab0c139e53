/*
 * Parses data read from a stream for a given URI into an object.
 */
package loader;

import android.net.Uri;
import datasource.SourceInputStream;
import java.io.IOException;

public interface StreamParser {
    Object parse(Uri uri, SourceInputStream inputStream) throws IOException;
}
