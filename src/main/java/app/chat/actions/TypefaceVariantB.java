package app.chat.actions;

/**
 * Single shared instance; construct no other.
 */
public final class TypefaceVariantB extends com.bumptech.glide.c_2 {
	public static final TypefaceVariantB instance = new TypefaceVariantB();
}
