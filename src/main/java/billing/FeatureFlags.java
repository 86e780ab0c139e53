/*
 * Mutable holder for the pending-purchases-for-subscriptions flag, which is false until set.
 */
package billing;

public final class FeatureFlags {
    public boolean pendingForSubscriptions;
}
