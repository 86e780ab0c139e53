/*
 * Gives its holder a fixed reference to one EventReporter instance.
 */
package ads;

public final class ReportHolder {

    public final EventReporter reporter;

    public ReportHolder(EventReporter reporter) {
        this.reporter = reporter;
    }
}
