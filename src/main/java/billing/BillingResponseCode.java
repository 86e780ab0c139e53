/*
 * Shared BillingResult constants that pair response codes with fixed debug messages, plus a
 * factory for any other code.
 */
package billing;

public final class BillingResponseCode {
    /**
     * OK carries code 0 and an empty debug message.
     */
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult UNSUPPORTED = new BillingResult(-2, "Feature is not supported on this device.");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult ITEM_UNAVAILABLE = new BillingResult(4, "Item is unavailable for purchase.");
    public static final BillingResult ERROR = new BillingResult(6, "An internal error occurred.");

    /**
     * Private, so this holder class is never instantiated.
     */
    private BillingResponseCode() {
    }

    public static BillingResult newResult(int code, String debugMessage) {
        // Always returns a new instance, even for a code that matches one of the constants.
        return new BillingResult(code, debugMessage);
    }
}
