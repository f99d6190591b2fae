package app.chat2

/**
 * The outcome of sending a new message: EmptyState once sent, ThreadErrorResult otherwise.
 */
interface ActionResult
