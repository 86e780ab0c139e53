/*
 * Hands AudioTrack releases to one shared background thread and counts how many have been
 * submitted.
 */
package audio;

import android.media.AudioTrack;
import android.os.Handler;

import app.pigeon.DispatchTask;
import io.sentry.clientreport.a_2;
import sync.ReleaseSignal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AudioReleaser {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    public static void release(AudioTrack track, a_2 listener, Handler handler, TrackConfig config, ReleaseSignal released) {
        synchronized (releaseLock) {
            // The executor is created lazily under the lock, so all callers share one
            // single-thread executor. Releases therefore run one at a time, in submission order.
            if (releaseExecutor == null)
                releaseExecutor = Executors.newSingleThreadExecutor();
            // Counted inside the same lock and before the task is submitted.
            pendingReleaseCount++;
            releaseExecutor.execute(new DispatchTask(track, listener, handler, config, released, 3));
        }
    }
}
