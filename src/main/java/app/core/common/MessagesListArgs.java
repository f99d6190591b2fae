package app.core.common;

/**
 * The flag DeferredTask kind 0 sets once its job has started.
 */
public final class MessagesListArgs {
    public static boolean started;
}
