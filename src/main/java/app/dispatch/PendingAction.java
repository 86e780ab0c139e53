/*
 * Single-method callback for an action that runs later through perform.
 */
package app.dispatch;

public interface PendingAction {
    void perform();
}
