// Stand-in for the media library's default data source: local URIs itself, others through the base source.
package l0;

import android.content.Context;
import android.net.Uri;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class m_2 implements h {
    private final Context a;
    private final h b;

    public m_2(Context context, h baseDataSource) {
        a = context;
        b = baseDataSource;
    }

    @Override
    public InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        String path = uri.getPath();
        if (scheme == null || scheme.equals("file")) {
            return path.startsWith("/android_asset/") ? a.getAssets().open(path.substring(15)) : new FileInputStream(path);
        }
        if (scheme.equals("asset")) {
            return a.getAssets().open(path.substring(1));
        }
        if (scheme.equals("content") || scheme.equals("android.resource")) {
            return a.getContentResolver().openInputStream(uri);
        }
        // Unlike the media library, data, rtmp, udp and rawresource URIs go to the base source
        // here.
        return b.open(uri);
    }
}
