/*
 * Method-free marker interface, implemented by ServiceComponentImpl among its many interfaces.
 */
package app.chat.actions;

public interface ThreadMarkerB {
}
