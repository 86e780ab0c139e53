/*
 * Callbacks for a load task that completes, is canceled or fails. The error callback returns the
 * retry action to take.
 */
package loader;

import java.io.IOException;

public interface LoadCallback {
    void onLoadCompleted(LoadTask task, long elapsedMs, long durationMs);

    void onLoadCanceled(LoadTask task, long elapsedMs, long durationMs, boolean released);

    RetryAction onLoadError(LoadTask task, long elapsedMs, long durationMs, IOException cause, int errorCount);
}
