/*
 * Carries the purchase token for one acknowledge request as an immutable value.
 */
package acknowledge;

public final class AcknowledgeParams {

    public final String purchaseToken;

    public AcknowledgeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
