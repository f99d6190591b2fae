package app.sections.domain

import app.repository2.SetLanguageUseCase
import version.k_2
import network.RequestInterceptor
import network.SectionsRequestInterceptor

/**
 * Updates the request interceptors with the user's preferred language.
 */
class LanguageUpdater(
    private val preferredLanguageUseCase: SetLanguageUseCase,
    private val interceptor: SectionsRequestInterceptor,
    private val roomsRequestInterceptor: RequestInterceptor
) {

    suspend fun updateLanguage(locale: k_2) {

        // Returns without touching either interceptor when no preferred language is available.
        // This keeps both interceptors on the same language.
        val language =
            preferredLanguageUseCase
                .fetchPreferredLanguage(locale)
                .asSuccessOrNull()
                ?.language
                ?: return

        interceptor.updateLanguage(language)
        roomsRequestInterceptor.updateLanguage(language)
    }
}
