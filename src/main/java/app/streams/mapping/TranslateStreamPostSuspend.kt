/*
 * Builds a cold flow that, once collected, emits loading, runs the device-language translation
 * request, then emits either the mapped post or the error.
 */
package app.streams.mapping

import com.branelor.rooms.streams.provider.domain.TranslatedPost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.prefs.ErrorState
import app.prefs.LoadingState
import app.prefs.Resource
import app.prefs.SuccessState

internal suspend fun TranslationRepository.translateStreamPost(
    sourceText: String,
    targetLanguage: String
): Flow<Resource<TranslatedPost?>> = flow {
    emit(LoadingState(null))
    val workResponse = com.bumptech.glide.d_2.V { translateRequest(sourceText) }
    // targetLanguage reaches only the mapper; any result other than success or error ends the flow
    // after loading.
    when (workResponse) {
        is SuccessState -> emit(
            SuccessState(
                mapper.toTranslatedPost(workResponse.data, targetLanguage)
            )
        )

        is ErrorState -> emit(
            ErrorState(null, workResponse.message, workResponse.errorCode)
        )

        else -> Unit
    }
}
