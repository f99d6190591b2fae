package app.core.common;

/**
 * Single shared instance; all behavior comes from DefaultsBase.
 */
public final class AppDefaults extends DefaultsBase {
    public static final AppDefaults INSTANCE = new AppDefaults();
}
