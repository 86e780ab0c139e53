/*
 * A PigeonException that carries a code, a message and details, passed on unchanged.
 */
package webview;

import app.pigeon.PigeonException;

public class ChannelError extends PigeonException {
    public ChannelError(String code, String message, String details) {
        super(code, message, details);
    }
}
