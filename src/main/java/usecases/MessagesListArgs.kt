package usecases

/**
 * Outcome of fetching a post's translation: [PostSuccessResult] or [ErrorMessageResult].
 */
sealed class MessagesListArgs
