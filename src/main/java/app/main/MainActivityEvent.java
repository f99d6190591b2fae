/*
 * Marker interface, with no members, implemented by ClassworkEvent and StreamEvent.
 */
package app.main;

public interface MainActivityEvent {
}
