/*
 * Event carrying the id of a message to delete, as a BaseEvent.
 */
package app.chat.actions

import app.core.common.BaseEvent

class MessageDeleteEvent(val messageId: String) : BaseEvent()
