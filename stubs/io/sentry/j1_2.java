// Stand-in for the reply callback of an incoming channel message.
package io.sentry;

public interface j1_2 {
    void g(Object reply);
}
