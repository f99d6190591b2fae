package app.chat.actions;

/**
 * Single shared instance; construct no other.
 */
public final class TypefaceVariantD extends com.bumptech.glide.c_2 {
	public static final TypefaceVariantD instance = new TypefaceVariantD();
}
