/*
 * Seven separate shared instances, variantA to variantG, of a StateVariantBase subclass; each is
 * its own object, so they differ by reference.
 */
package app.chat.actions;

public final class StateVariant extends StateVariantBase{
	public static final StateVariant variantA = new StateVariant();
	public static final StateVariant variantB = new StateVariant();
	public static final StateVariant variantC = new StateVariant();
	public static final StateVariant variantD = new StateVariant();
	public static final StateVariant variantE = new StateVariant();
	public static final StateVariant variantF = new StateVariant();
	public static final StateVariant variantG = new StateVariant();
}
