package app.chat2

/**
 * The outcome of creating a chat thread: ChatThreadSuccess with the thread, or FailureResult with
 * the error code.
 */
interface RemoteResult<T>
