// Stand-in for Sentry's hint for a replay recovered from the previous run.
package io.sentry.android.replay;

public class n_2 {
}
