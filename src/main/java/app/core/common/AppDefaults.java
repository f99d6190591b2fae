package app.core.common;

/**
 * Single shared instance: the event to go back.
 */
public final class AppDefaults extends BaseEvent {
    public static final AppDefaults INSTANCE = new AppDefaults();
}
