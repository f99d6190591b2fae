package app.chat.actions

import app.core.common.BaseEvent

/**
 * Event carrying only a thread's id.
 */
class ThreadIdEvent(val threadId: String) : BaseEvent()
