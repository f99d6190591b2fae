/*
 * A report state that carries the identifier of one message.
 */
package app.chat.actions

class MessageIdState(
    val messageId: String
) : ReportMessageState()
