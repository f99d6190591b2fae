package app.core

import app.prefs.LoadingState
import app.prefs.SuccessState
import com.branelor.media.sytalix.provider.domain.models.FormV2
import formmodels.FormsList
import forms.remote.EmailVerificationApi
import forms.remote.FormsApi
import forms.repository.ResponseMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.forms.details.RepoResponse
import app.prefs.Resource
import forms.repository.FetchFormElementsFlow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

/**
 * The school's forms service: the forms list (searched and paged), a form's elements, its
 * submission, and the e-mail check that goes with an e-signature.
 */
class FormsRepository(
    val formsApi: FormsApi,
    val emailVerificationApi: EmailVerificationApi,
) {

    /** One page of the forms whose name matches [search] (all forms for an empty search). */
    fun getSearchResult(pageSize: Int, pageNumber: Int, search: String): Flow<Result<List<FormV2>>> =
        ResponseMapper(this, pageSize, pageNumber, search).stateFlow
            .filter { it !is LoadingState<*> }
            .map { state ->
                if (state is SuccessState<*>) {
                    Result.success((state.data as FormsList).forms)
                } else {
                    Result.failure(IllegalStateException("The forms could not be loaded"))
                }
            }

    /** The elements of the form [formId] in order: a loading state, then the elements. */
    fun fetchFormElements(formId: String): Flow<Resource<*>> = FetchFormElementsFlow(this, formId).asFlow()

    /**
     * Sends the answers [body] of the form [formId]; [otpEmail] is the signer's verified e-mail (the
     * service refuses an e-signed form without it).
     */
    fun submitResponseCall(formId: String, otpEmail: String?, body: MultipartBody) = flow {
        val response = try {
            formsApi.submitForm(formId, otpEmail ?: "", body.parts)
        } catch (failure: java.io.IOException) {
            emit(RepoResponse.Error(0, failure))
            return@flow
        }
        emit(if (response.isSuccessful) RepoResponse.Success(response.body()) else RepoResponse.Error(response.code()))
    }
}
