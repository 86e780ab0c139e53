/*
 * Bundles an error code, message and details as one throwable; getMessage returns the stored
 * message because super() is given none.
 */
package app.pigeon;

public class PigeonException extends Throwable {
    public final String code;

    public final String details;

    public final String message;

    public PigeonException(String code, String message, String details) {
        super();
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
