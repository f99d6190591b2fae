/*
 * Event carrying the MessageUI being edited, delivered as a BaseEvent.
 */
package app.chat.actions

import app.core.common.BaseEvent
import com.branelor.chat.ui.models.MessageUI

class MessageEditEvent(val message: MessageUI) : BaseEvent()
