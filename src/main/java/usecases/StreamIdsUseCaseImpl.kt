/*
 * Sends the stream ids and query to the repository and reduces the response to success or an error
 * result carrying a message.
 */
package usecases

import com.branelor.rooms.streams.provider.remote.StreamIdsRequestBody
import app.streams.mapping.TranslationRepository

class StreamIdsUseCaseImpl(
    val streamRepository: TranslationRepository,
) : StreamIdsUseCase {

    override suspend fun fetchStreamIds(query: String, streamIds: List<String>): StreamIdsResult {
        return try {
            val request = StreamIdsRequestBody(streamIds, query)
            val response = streamRepository.getStreamIds(request)

            if (response.isSuccessful) {
                StreamIdsSuccess
            } else {
                ErrorResult(response.message())
            }
        } catch (e: Exception) {
            // Any thrown exception becomes an error result; a null exception message yields an
            // empty string.
            ErrorResult(e.message ?: "")
        }
    }
}
