// Stand-in for Sentry's replay-directory filter: kind 1 adds each <timestamp>.jpg as a frame of the cache.
package io.sentry;

import io.sentry.android.replay.ReplayCache;
import io.sentry.android.replay.ReplayFrame;
import java.io.File;
import java.io.FilenameFilter;

public class m_2 implements FilenameFilter {
    private final ReplayCache cache;
    private final int kind;

    public m_2(ReplayCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (kind == 1 && name.endsWith(".jpg")) {
            try {
                cache.J.add(new ReplayFrame(new File(dir, name), Long.parseLong(name.substring(0, name.length() - 4))));
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }
}
