// Stand-in for an item of Sentry's scope stack.
package io.sentry;

public class S1_2 {
}
