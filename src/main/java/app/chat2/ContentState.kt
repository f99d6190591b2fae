package app.chat2

/**
 * The outcome of sending a stored message again: ReadyState once sent, ChatErrorResult otherwise.
 */
interface ContentState
