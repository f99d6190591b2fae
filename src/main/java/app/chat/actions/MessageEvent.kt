/*
 * Wraps one MessageUI as a BaseEvent so it can be sent on event channels.
 */
package app.chat.actions

import app.core.common.BaseEvent
import com.branelor.chat.ui.models.MessageUI

class MessageEvent constructor(
    val message: MessageUI
) : BaseEvent()
