/*
 * An empty marker type that is passed to StatusSource to request a status.
 */
package status;

public final class StatusRequest {
}
