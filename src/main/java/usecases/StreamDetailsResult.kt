package usecases

/**
 * Outcome of fetching one stream post: [StreamSuccessResult] or [ErrorDetailsResult].
 */
sealed class StreamDetailsResult
