/*
 * Holds one shared MessagesThreadActions object in its static instance field.
 */
package app.chat.actions;

public final class TypefaceVariantD extends MessagesThreadActions {
	public static final TypefaceVariantD instance = new TypefaceVariantD();
}
