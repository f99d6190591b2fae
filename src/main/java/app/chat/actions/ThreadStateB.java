/*
 * One shared BaseEvent instance, reachable only through the static field.
 */
package app.chat.actions;

import app.core.common.BaseEvent;

public final class ThreadStateB extends BaseEvent {
	public static final ThreadStateB instance = new ThreadStateB();
}
