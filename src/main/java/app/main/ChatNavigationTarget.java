/*
 * Three distinct instances act as named constants; the class adds no fields, so they differ only
 * by reference identity.
 */
package app.main;

import actions.MainActivityAction;

public final class ChatNavigationTarget extends MainActivityAction {
    public final static ChatNavigationTarget CHAT = new ChatNavigationTarget();
    public final static ChatNavigationTarget CLASSWORK = new ChatNavigationTarget();
    public final static ChatNavigationTarget STREAM = new ChatNavigationTarget();
}
