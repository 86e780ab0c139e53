/*
 * Immutable carrier for the reason string attached to a report.
 */
package ads;

public final class ReportOptions {

    public final String reason;

    public ReportOptions(String reason) {
        this.reason = reason;
    }
}
