/*
 * Builds a request DTO from the text and the device language, then calls the translation API.
 */
package app.streams.mapping

import com.branelor.rooms.streams.provider.remote.TranslatePostRequestDTO
import java.util.Locale

internal suspend fun TranslationRepository.translateRequest(text: String) =
    api.translateText(text, TranslatePostRequestDTO(text, Locale.getDefault().language))
