// Stand-in for Sentry's SDK version record.
package io.sentry.protocol;

public class r_2 {
}
