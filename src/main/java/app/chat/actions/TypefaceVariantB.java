/*
 * A single shared MessagesThreadActions instance, held in the static field instance.
 */
package app.chat.actions;

public final class TypefaceVariantB extends MessagesThreadActions {
	public static final TypefaceVariantB instance = new TypefaceVariantB();
}
