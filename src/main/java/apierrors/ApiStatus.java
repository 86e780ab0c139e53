/*
 * Immutable wrapper for the single integer status code of an API call.
 */
package apierrors;

public final class ApiStatus {
    public final int statusCode;

    public ApiStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
