/*
 * Stateless MainActivityEvent marker, shared through one INSTANCE field.
 */
package app.main;

public final class StreamEvent implements MainActivityEvent {
    public final static StreamEvent INSTANCE = new StreamEvent();
}
