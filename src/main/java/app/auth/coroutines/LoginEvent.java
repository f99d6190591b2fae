/*
 * Empty interface with no members, usable only as a marker type.
 */
package app.auth.coroutines;

public interface LoginEvent {
}
