/*
 * Receives a reply object to send back.
 */
package flutterbridge;

public interface ReplySink {
    void send(Object reply);
}
