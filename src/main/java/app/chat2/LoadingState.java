/*
 * Stateless FindChatThreadResult with no fields, shared through its instance field.
 */
package app.chat2;

public final class LoadingState implements FindChatThreadResult {
    public static final LoadingState instance = new LoadingState();
}
