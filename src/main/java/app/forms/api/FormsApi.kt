package app.forms.api

import av.Body
import av.GET
import av.Headers
import av.POST
import av.Url
import com.branelor.media.forms.provider.repository.api.models.FormsRequestResponse
import com.branelor.media.forms.provider.repository.api.models.SubmitFormResponse
import com.google.gson.internal.FormSubmissionBody
import yu.ApiResponse

interface FormsApi {

    /**
     * Only the submit call sets a JSON content type, because only it sends a body.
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
