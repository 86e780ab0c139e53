// Stand-in for a Sentry hint object of a given variant.
package io.sentry.hints;

public class i_2 {
    public final int variant;

    public i_2(int variant) {
        this.variant = variant;
    }
}
