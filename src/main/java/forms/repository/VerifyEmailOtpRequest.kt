/*
 * Builds the same ValidateEmailFormBody and ValidateEmailData envelope used for email validation,
 * but around an EmailOTPVerificationDTO holding the email and code, and sends it through
 * emailVerificationApi.verifyOtp.
 */
package forms.repository

import app.core.FormsRepository
import com.branelor.media.sytalix.provider.repository.models.EmailOTPVerificationDTO
import com.branelor.media.sytalix.provider.repository.models.ValidateEmailData
import com.branelor.media.sytalix.provider.repository.models.ValidateEmailFormBody

/**
 * Sends the email and its one-time code to the OTP verification endpoint.
 */
class VerifyEmailOtpRequest(
    private val holder: FormsRepository,
    private val email: String,
    private val otp: String
) {

    /**
     * The response is returned unwrapped; VerifyEmailOtpFlow passes it through d_2.V.
     */
    suspend operator fun invoke() =
        holder.emailVerificationApi.verifyOtp(
            ValidateEmailFormBody(
                ValidateEmailData(
                    EmailOTPVerificationDTO(email, otp)
                )
            )
        )
}
