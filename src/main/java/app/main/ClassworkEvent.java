package app.main;

/**
 * Single shared instance for the classwork screen event.
 */
public final class ClassworkEvent extends ScreenEvent {
    public final static ClassworkEvent INSTANCE = new ClassworkEvent();
}
