/*
 * Two separate shared BaseEvent instances, ERROR_BANNER and LAUNCH_JOB, told apart by reference.
 */
package app.chat.actions;

import app.core.common.BaseEvent;

public final class ThreadStateA extends BaseEvent {
	public static final ThreadStateA ERROR_BANNER = new ThreadStateA();
	public static final ThreadStateA LAUNCH_JOB = new ThreadStateA();
}
