/*
 * Retrofit endpoints for email verification. Both post a ValidateEmailFormBody. The body of
 * verifyEmail's response is untyped, while verifyOtp's is parsed as EmailVerificationResponseDTO.
 */
package forms.remote

import com.branelor.media.sytalix.provider.repository.models.EmailVerificationResponseDTO
import com.branelor.media.sytalix.provider.repository.models.ValidateEmailFormBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EmailVerificationApi {
    @POST("api/v1/email_verification")
    suspend fun verifyEmail(
        @Body body: ValidateEmailFormBody
    ): Response<Any>

    @POST("api/v1/otp_verification")
    suspend fun verifyOtp(
        @Body body: ValidateEmailFormBody
    ): Response<EmailVerificationResponseDTO>
}
