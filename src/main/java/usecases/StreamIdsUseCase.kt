package usecases

/**
 * Sends a set of stream ids to the server under a query, e.g. the announcements of a class that
 * were seen.
 */
interface StreamIdsUseCase {
    suspend fun fetchStreamIds(query: String, streamIds: List<String>): StreamIdsResult
}
