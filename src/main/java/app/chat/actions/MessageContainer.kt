package app.chat.actions

import com.branelor.chat.ui.models.MessageUI

/**
 * Holds the message a thread row or action hands on; MessageEventCollector sends its [state] to
 * the thread view model as a MessageEvent.
 */
class MessageContainer(val state: MessageUI)
