/*
 * Reads and changes the preferred language held in the repository's preferences store. When a
 * change is saved, the new language is copied to both request interceptors.
 */
package app.repository2

import api.interceptors.RequestInterceptor
import api.interceptors.SectionsRequestInterceptor
import app.pages.fetch.LanguageRepository
import java.util.Locale
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import result.NoneState
import result.Result
import result.Success
import result.isSuccess

class SetLanguageUseCase(
    private val repository: LanguageRepository,
    private val interceptor: SectionsRequestInterceptor,
    private val roomsRequestInterceptor: RequestInterceptor
) {
    /**
     * The stored preferred language, or the language of [locale] when none is stored yet.
     */
    suspend fun fetchPreferredLanguage(locale: Locale): Result<String> {
        // A StateFlow always holds a value, so first returns the current value at once without
        // waiting.
        val stored = repository.localSource.preferencesStore.language.asStateFlow().first()
        // A blank or whitespace-only stored value falls back to the locale, so Locale("fr") yields
        // "fr".
        return Success(stored.ifBlank { locale.language })
    }

    suspend fun setLanguage(language: String): Result<Unit> {
        val currentLanguage: Result<String> =
            Success(repository.localSource.preferencesStore.language.asStateFlow().first())
        if (!currentLanguage.isSuccess())
            return NoneState()
        // Asking for the language already stored returns Success with no write and no interceptor
        // change.
        if ((currentLanguage as Success<String>).result == language)
            return Success(Unit)

        // The interceptors are updated only after the repository write succeeds; on failure they
        // keep their old locale and NoneState is returned.
        val set = repository.setPreferredLanguage(language)
        if (set.isSuccess()) {

            interceptor.locale = language
            roomsRequestInterceptor.locale = language

            return Success(Unit)
        }
        return NoneState()
    }
}
