/*
 * Two separate shared MessageStateBase instances, instanceA and instanceB, distinguished by
 * reference.
 */
package app.chat.actions;

public final class MessageStateA extends MessageStateBase{
	public static final MessageStateA instanceA = new MessageStateA();
	public static final MessageStateA instanceB = new MessageStateA();
}
