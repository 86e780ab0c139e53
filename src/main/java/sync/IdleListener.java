/*
 * Single callback that is invoked when the tracked work becomes idle.
 */
package sync;

public interface IdleListener {
    void onIdle();
}
