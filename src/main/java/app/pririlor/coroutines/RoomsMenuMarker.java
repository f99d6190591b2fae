/*
 * Declares no members; it serves only as a type to implement or reference.
 */
package app.pririlor.coroutines;

public interface RoomsMenuMarker {
}
