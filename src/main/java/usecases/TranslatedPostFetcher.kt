/*
 * Fetches a translated post by id and maps the repository state to a message-list result: a mapped
 * post on success with data, otherwise an error result.
 */
package usecases

import com.branelor.rooms.streams.provider.remote.TranslatedStreamPostResponseDTO
import app.prefs.ErrorState
import app.prefs.SuccessState
import app.streams.mapping.StreamMapper
import app.streams.mapping.TranslationRepository

class TranslatedPostFetcher(
    val streamRepository: TranslationRepository,
    val mapper: StreamMapper
) {

    suspend fun fetchTranslatedPost(postId: String): MessagesListArgs {
        return when (val response = streamRepository.translatePost(postId)) {
            is SuccessState<TranslatedStreamPostResponseDTO?> -> {
                // A success without data still yields an error result, with a null message.
                response.data?.let {
                    val translatedPost = mapper.toTranslatedPost(it, "")
                    PostSuccessResult(translatedPost)
                } ?: ErrorMessageResult(null)
            }

            is ErrorState<TranslatedStreamPostResponseDTO?> -> {
                ErrorMessageResult(response.message)
            }

            else -> ErrorMessageResult(null)
        }
    }
}
