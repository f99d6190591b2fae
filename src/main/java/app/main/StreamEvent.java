package app.main;

/**
 * Single shared instance for the stream screen event.
 */
public final class StreamEvent extends ScreenEvent {
    public final static StreamEvent INSTANCE = new StreamEvent();
}
