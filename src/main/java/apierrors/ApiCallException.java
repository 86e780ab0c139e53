/*
 * Checked exception carrying the failing ApiStatus; its message includes the numeric status code.
 */
package apierrors;

public class ApiCallException extends Exception {
    public final ApiStatus status;

    public ApiCallException(ApiStatus status) {
        super("API call failed with status " + status.statusCode);
        this.status = status;
    }
}
