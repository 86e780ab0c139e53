/*
 * An IOException for malformed input. It can only be created through the malformed factory, which
 * takes a message and a cause.
 */
package media;

import java.io.IOException;

public final class ParseFailure extends IOException {
    private ParseFailure(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParseFailure malformed(String message, Throwable cause) {
        return new ParseFailure(message, cause);
    }
}
