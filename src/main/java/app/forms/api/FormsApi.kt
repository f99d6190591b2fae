/*
 * Declares a Retrofit service with two suspend calls: one posts a form submission as JSON, the
 * other fetches a form. Each call takes its full target URL from the caller through @Url.
 */
package app.forms.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import com.branelor.media.forms.provider.repository.api.models.FormsRequestResponse
import com.branelor.media.forms.provider.repository.api.models.SubmitFormResponse
import com.google.gson.internal.FormSubmissionBody
import retrofit2.Response as ApiResponse

interface FormsApi {

    /**
     * Returns the Response wrapper, so HTTP error statuses come back as values to check and are
     * not thrown.
     */
    @Headers("Content-Type: application/json")
    @POST
    suspend fun submitForm(
        @Url url: String,
        @Body body: FormSubmissionBody
    ): ApiResponse<SubmitFormResponse>

    @GET
    suspend fun fetchForm(
        @Url url: String
    ): ApiResponse<FormsRequestResponse>

}
