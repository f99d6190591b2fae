/*
 * Event carrying the id and new content of an edited message.
 */
package app.chat.actions

import app.core.common.BaseEvent

class MessageEdited(val messageId: String, val content: String) : BaseEvent()
