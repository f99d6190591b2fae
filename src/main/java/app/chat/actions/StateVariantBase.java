package app.chat.actions;

/**
 * Base of the StateVariant instances.
 */
public abstract class StateVariantBase {
}
