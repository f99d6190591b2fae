/*
 * Event carrying a chat message the user has submitted for sending.
 */
package app.chat.actions

import app.core.common.BaseEvent
import com.branelor.chat.ui.models.MessageUI

class MessageSubmitted(val message: MessageUI) : BaseEvent()
