/*
 * Another empty marker interface: it declares no methods, only a type.
 */
package app.settings;

public interface NotificationStateMarker {
}
