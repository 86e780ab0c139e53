// Stand-in for a Sentry hint object of a given variant.
package io.sentry.hints;

public class i_2 {
    public i_2(int variant) {
    }
}
