/*
 * State for tracking instances by long identifier: weak references registered with a reference
 * queue, maps in both directions between references and identifiers, and strong references. A
 * handler and releaseTask, together with clearFinalizedInterval, drive the periodic clearing of
 * finalized entries.
 */
package webview;

import android.os.Handler;
import app.dispatch.DispatchRunnable;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class InstanceTracker {
    public boolean stopped;

    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    /**
     * The reverse of weakInstances, so a reference taken from referenceQueue can be turned back
     * into its identifier.
     */
    public final Map<WeakReference<Object>, Long> weakReferencesToIdentifiers = new HashMap<>();

    public final Map<Long, WeakReference<Object>> weakInstances = new HashMap<>();

    public final Map<Long, Object> strongInstances = new HashMap<>();

    public final FinalizationListener finalizationListener;

    public final Handler handler;

    /**
     * Kind 6 of DispatchRunnable, the path that processes this tracker's finalized references.
     */
    public final Runnable releaseTask = new DispatchRunnable(this, 6);

    public final long clearFinalizedInterval;

    public InstanceTracker(FinalizationListener finalizationListener, Handler handler, long clearFinalizedInterval) {
        this.finalizationListener = finalizationListener;
        this.handler = handler;
        this.clearFinalizedInterval = clearFinalizedInterval;
    }
}
