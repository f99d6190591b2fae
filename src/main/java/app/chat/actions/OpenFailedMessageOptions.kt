/*
 * Action for the messages thread that carries a failed message, for opening its options.
 */
package app.chat.actions

import com.branelor.chat.ui.models.MessageUI

data class OpenFailedMessageOptions(val message: MessageUI) : MessagesThreadActions()
