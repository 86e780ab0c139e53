/*
 * Holds a loaded flag that is visible across threads, plus an error listener.
 */
package playback;

public class LoadTracker {
    public LoadListener listener;
    public volatile boolean loaded;

    public void onLoaded() {
        loaded = true;
    }
}
