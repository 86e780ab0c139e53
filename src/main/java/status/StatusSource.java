/*
 * Maps a StatusRequest to a status value of any type.
 */
package status;

public interface StatusSource {
    Object statusFor(StatusRequest request);
}
