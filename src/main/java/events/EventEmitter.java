/*
 * Interface for passing an event object on to a receiver.
 */
package events;

public interface EventEmitter {
    void emit(Object event);
}
