/*
 * Looks up the preferred language for the given locale and copies that same value into both the
 * sections interceptor and the rooms interceptor.
 */
package app.sections.domain

import app.repository2.SetLanguageUseCase
import api.interceptors.RequestInterceptor
import api.interceptors.SectionsRequestInterceptor
import java.util.Locale
import result.get

/**
 * Updates the request interceptors with the user's preferred language.
 */
class LanguageUpdater(
    private val preferredLanguageUseCase: SetLanguageUseCase,
    private val interceptor: SectionsRequestInterceptor,
    private val roomsRequestInterceptor: RequestInterceptor
) {

    suspend fun updateLanguage(locale: Locale) {

        // When get() yields no language the method returns early, so both interceptors keep their
        // previous locale rather than being cleared.
        val language =
            preferredLanguageUseCase
                .fetchPreferredLanguage(locale)
                .get()
                ?: return

        interceptor.locale = language
        roomsRequestInterceptor.locale = language
    }
}
