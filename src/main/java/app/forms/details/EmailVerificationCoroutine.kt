/*
 * Turns the result of an email verification request into the view model's validation state: a
 * success state publishes the response's success flag, and an error state publishes false.
 */
package app.forms.details

import app.prefs.ErrorState
import app.prefs.Resource
import app.prefs.SuccessState
import app.prefs.UiState
import com.branelor.media.sytalix.details.ESignatureEmailValidationViewModel
import com.branelor.media.sytalix.provider.repository.models.EmailVerificationResponseDTO

internal class EmailVerificationCoroutine(
    private val viewModel: ESignatureEmailValidationViewModel
) {
    suspend operator fun invoke(value: Resource<EmailVerificationResponseDTO>) {
        // Any other kind of Resource leaves _validation unchanged.
        if (value is SuccessState<*>) {
            // The cast throws ClassCastException if the success data is not an
            // EmailVerificationResponseDTO.
            val response = value.data as EmailVerificationResponseDTO
            viewModel._validation.value = UiState(response.success)
        }

        if (value is ErrorState<*>) {
            viewModel._validation.value = UiState(false)
        }
    }
}
