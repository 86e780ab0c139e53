// Stand-in for Sentry's replay cache: the replay's directory and the frames found in it.
package io.sentry.android.replay;

import io.sentry.SentryOptions;
import io.sentry.protocol.SentryId;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReplayCache {
    public final SentryOptions options;

    public final SentryId replayId;

    public final List<ReplayFrame> J = new ArrayList<>();

    public ReplayCache(SentryOptions options, SentryId replayId) {
        this.options = options;
        this.replayId = replayId;
    }

    /**
     * The path is rebuilt and mkdirs is called on every call, and nothing is logged when no cache
     * path is set, unlike Sentry's lazily created replay directory.
     */
    public File b() {
        String cacheDirPath = options.getCacheDirPath();
        if (cacheDirPath == null || cacheDirPath.isEmpty()) {
            return null;
        }
        File dir = new File(cacheDirPath, "replay_" + replayId);
        dir.mkdirs();
        return dir;
    }
}
