package app.chat.actions;

/**
 * Single shared instance.
 */
public final class ThreadStateB extends MessageEvent2{
	public static final ThreadStateB instance = new ThreadStateB();
}
