// Stand-in for a Sentry envelope item.
package io.sentry;

public class e1_2 {
}
