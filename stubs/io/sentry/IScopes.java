// Stand-in for Sentry's scopes: captures a replay event with its hint.
package io.sentry;

import io.sentry.protocol.SentryId;

public interface IScopes {
    SentryId s(SentryReplayEvent replay, Hint hint);
}
