/*
 * Stateless ActionResult with no fields, shared through its single instance field.
 */
package app.chat2;

public final class EmptyState implements ActionResult {
    public static final EmptyState instance = new EmptyState();
}
