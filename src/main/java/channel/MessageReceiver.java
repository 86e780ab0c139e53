/*
 * Handler for an incoming channel message, given a j1_2 to reply through.
 */
package channel;

import io.sentry.j1_2;

public interface MessageReceiver {
    void handleMessage(Object message, j1_2 reply);
}
