/*
 * Stateless ContentState with no fields, shared through its instance field.
 */
package app.chat2;

public final class ReadyState implements ContentState {
    public static final ReadyState instance = new ReadyState();
}
