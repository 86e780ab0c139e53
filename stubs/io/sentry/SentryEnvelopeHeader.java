// Stand-in for Sentry's envelope header: event id, SDK version and optional trace context.
package io.sentry;

import io.sentry.protocol.SentryId;
import io.sentry.protocol.r_2;

public class SentryEnvelopeHeader {
    public final SentryId eventId;
    public final r_2 sdkVersion;
    public final Object traceContext;

    public SentryEnvelopeHeader(SentryId eventId, r_2 sdkVersion, Object traceContext) {
        this.eventId = eventId;
        this.sdkVersion = sdkVersion;
        this.traceContext = traceContext;
    }
}
