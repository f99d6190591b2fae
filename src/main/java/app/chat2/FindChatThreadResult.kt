package app.chat2

/**
 * The outcome of looking a thread up by its participants: ChatThreadSuccessResult, FailureState,
 * or LoadingState when the thread does not exist yet.
 */
interface FindChatThreadResult
