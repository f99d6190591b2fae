/*
 * Retrofit endpoints for forms. They list the forms shown on the school app menu, load one form's
 * elements with their choices, and submit a response as multipart parts. The list and element
 * responses are parsed as JSON:API documents.
 */
package forms.remote

import com.branelor.media.sytalix.provider.repository.models.FormElementDTO
import com.branelor.media.sytalix.provider.repository.models.FormsResponseDTO
import com.branelor.media.sytalix.provider.repository.models.SubmitFormResponse
import com.github.jasminb.jsonapi.JSONAPIDocument
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface FormsApi {
    /**
     * Retrofit leaves a null page, query or include parameter out of the URL.
     */
    @GET("api/v1/forms?scope=visible_on_school_app_menu&secondary_organization_id=[school_id]")
    suspend fun getForms(
        @Query("page[number]") page: Int?,
        @Query("query") searchText: String?,
        @Query("include") include: String?
    ): Response<JSONAPIDocument<List<FormsResponseDTO>>>

    @GET("api/v1/forms/{formId}/elements?include=element_choices")
    suspend fun getFormElements(
        @Path("formId") formId: String
    ): Response<JSONAPIDocument<List<FormElementDTO>>>


    /**
     * The OTP email goes in the X-otp-email header, and the form answers go in the multipart
     * parts.
     */
    @Multipart
    @POST("api/v1/forms/{formId}/responses")
    suspend fun submitForm(
        @Path("formId") formId: String,
        @Header("X-otp-email") otpEmail: String,
        @Part body: List<MultipartBody.Part>
    ): Response<SubmitFormResponse>
}
