// Stand-in for Sentry's file-backed object queue.
package io.sentry.cache.tape;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class e_2 {
    public final File file;

    public e_2(File file) {
        this.file = file;
    }

    public void clear() throws IOException {
        new FileOutputStream(file).close();
    }
}
