/*
 * Action for the messages thread that carries a message for flag removal.
 */
package app.chat.actions

import com.branelor.chat.ui.models.MessageUI

data class RemoveMessageFlag(val message: MessageUI) : MessagesThreadActions()
