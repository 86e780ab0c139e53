/*
 * Holds the single purchases-update listener, which is replaced by assigning the field.
 */
package billing;

import updates.PurchasesUpdateListener;

public final class BroadcastManager {
    public PurchasesUpdateListener listener;
}
