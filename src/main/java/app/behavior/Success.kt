/*
 * Result variant for a successful send, holding the target thread.
 */
package app.behavior

import app.chat.models.ChatThread

data class Success(val threadUI: ChatThread) : Result
