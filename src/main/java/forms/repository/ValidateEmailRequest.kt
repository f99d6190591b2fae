/*
 * Nests the email and token in EmailValidationDTO, then ValidateEmailData, then
 * ValidateEmailFormBody, and sends that body through the repository's
 * emailVerificationApi.verifyEmail. The response is returned as the API gives it.
 */
package forms.repository

import app.core.FormsRepository
import com.branelor.media.sytalix.provider.repository.models.EmailValidationDTO
import com.branelor.media.sytalix.provider.repository.models.ValidateEmailData
import com.branelor.media.sytalix.provider.repository.models.ValidateEmailFormBody

/**
 * Sends the email and its token to the email validation endpoint.
 */
class ValidateEmailRequest(
    private val holder: FormsRepository,
    private val email: String,
    private val token: String
) {

    /**
     * A fresh body is built on every call, so one instance can be invoked repeatedly.
     */
    suspend operator fun invoke() =
        holder.emailVerificationApi.verifyEmail(
            ValidateEmailFormBody(
                ValidateEmailData(
                    EmailValidationDTO(email, token)
                )
            )
        )
}
