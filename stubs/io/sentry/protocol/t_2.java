// Stand-in for Sentry's event id as the envelope names it.
package io.sentry.protocol;

public class t_2 extends SentryId {
    public t_2(String id) {
        super(id);
    }
}
