package app.chat.actions;

/**
 * Two shared instances, told apart only by identity.
 */
public final class ThreadStateA extends MessageEvent2{
	public static final ThreadStateA instanceA = new ThreadStateA();
	public static final ThreadStateA instanceB = new ThreadStateA();
}
