/*
 * Action that asks the thread to translate the message with this id.
 */
package app.chat.actions

data class TranslateMessage(val id: String) : MessagesThreadActions()
