/*
 * Sends text for translation into the device's default language, which is read afresh on every
 * call.
 */
package app.streams.mapping

import com.branelor.rooms.streams.provider.remote.TranslatePostRequestDTO
import java.util.Locale

internal suspend fun TranslationRepository.translateDto(text: String) =
    api.translateText(text, TranslatePostRequestDTO(text, Locale.getDefault().language))
