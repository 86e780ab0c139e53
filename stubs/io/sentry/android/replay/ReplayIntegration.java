// Stand-in for Sentry's replay integration (options, scopes, old replay clean-up).
package io.sentry.android.replay;

import com.google.android.gms.internal.measurement.z1_2;
import io.sentry.IScopes;
import io.sentry.SentryOptions;
import java.io.File;

public class ReplayIntegration {
    public final SentryOptions G;

    public IScopes H;

    public ReplayIntegration(SentryOptions options, IScopes scopes) {
        this.G = options;
        this.H = scopes;
    }

    public void j(String unfinishedReplayId) {
        String cacheDirPath = G.getCacheDirPath();
        File[] dirs = cacheDirPath == null ? null : new File(cacheDirPath).listFiles();
        if (dirs == null) {
            return;
        }
        for (File dir : dirs) {
            String name = dir.getName();
            // Only the unfinished replay's folder is spared here, while Sentry also spares the
            // folder of the current replay.
            if (name.startsWith("replay_") && (unfinishedReplayId.isBlank() || !name.contains(unfinishedReplayId))) {
                z1_2.l(dir);
            }
        }
    }
}
