package app.repository2

import app.network.RequestInterceptor
import app.network.SectionsRequestInterceptor
import app.pages.fetch.LanguageRepository
import app.viewmodel.LanguageFlowBlock
import com.bumptech.glide.e_2
import fetchresult.FetchResult
import kotlinx.coroutines.flow.asStateFlow
import result.Result
import resultext.isSuccess

class SetLanguageUseCase(
    private val repository: LanguageRepository,
    private val interceptor: SectionsRequestInterceptor,
    private val roomsRequestInterceptor: RequestInterceptor
) {
    suspend fun setLanguage(language: String): Result {
        val currentLanguage = e_2.v(
            LanguageFlowBlock(11, repository.localSource.preferences.languageFlow.asStateFlow(), repository)
        ) as FetchResult
        // A failed read of the current language returns NoneState without saving anything.
        if (!currentLanguage.isSuccess())
            return NoneState()
        // If the stored language already matches, the repository and interceptors are left
        // untouched.
        if ((currentLanguage as FetchResult.Success).data == language)
            return Success(Unit)

        val set = repository.setPreferredLanguage(language)
        if (set.isSuccess()) {

            // Both interceptors are updated only after the repository save succeeds, so requests
            // never use an unsaved language.
            interceptor.language = language
            roomsRequestInterceptor.language = language

            return Success(Unit)
        }
        return NoneState()
    }
}
