/*
 * An action wrapping one MessageUI, so data-class equality compares actions by that message.
 */
package app.chat.actions

import com.branelor.chat.ui.models.MessageUI

data class FlagMessage(val message: MessageUI) : MessagesThreadActions()
