/*
 * Callback for a success value, or for an error with details, a code and a message.
 */
package messaging;

public interface CallResult {
    void success(Object result);

    void error(Object details, String code, String message);
}
