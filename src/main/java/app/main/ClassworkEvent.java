/*
 * Stateless MainActivityEvent marker exposed as one shared INSTANCE.
 */
package app.main;

public final class ClassworkEvent implements MainActivityEvent {
    public final static ClassworkEvent INSTANCE = new ClassworkEvent();
}
