package app.chat.actions

/**
 * The outcome of a flag change the thread screen shows once: MessageIdState when the flag was
 * removed, MessageStates.failed when that failed, MessageStates.idle once shown.
 */
abstract class MessageStateBase

/**
 * The outcome of a report.
 */
abstract class ReportMessageState : MessageStateBase()

object MessageStates {
    @JvmField
    val failed: MessageStateBase = MessageStateA.instanceA

    @JvmField
    val idle: MessageStateBase = MessageStateA.instanceB
}
