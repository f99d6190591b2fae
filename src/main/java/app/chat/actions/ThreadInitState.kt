package app.chat.actions

/**
 * The thread found for the picked recipients is open.
 */
object ThreadInitState
