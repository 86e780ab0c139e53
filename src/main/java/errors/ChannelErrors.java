/*
 * Factory that builds a ChannelError from a code, a message and details.
 */
package errors;

import webview.ChannelError;

public final class ChannelErrors {
    public static ChannelError create(String code, String message, String details) {
        return new ChannelError(code, message, details);
    }
}
