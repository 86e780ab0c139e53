/*
 * Event priority levels; DEFAULT is the only value.
 */
package app.transport;

public enum EventPriority {
    DEFAULT
}
