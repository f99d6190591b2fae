/*
 * Thread action carrying the message whose original text is shown.
 */
package app.chat.actions

import com.branelor.chat.ui.models.MessageUI

data class ShowOriginalText(val message: MessageUI) : MessagesThreadActions()
