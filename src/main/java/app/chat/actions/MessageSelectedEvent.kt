package app.chat.actions

import app.core.common.BaseEvent
import com.branelor.chat.ui.models.MessageUI

// Concrete events with typed payloads
class MessageSelectedEvent(val message: MessageUI) : BaseEvent()
