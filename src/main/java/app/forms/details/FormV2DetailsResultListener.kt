/*
 * Handles fragment results for the form details screen; the type given at construction decides how
 * the bundle is read. Type 0 reads an e-signature approval. When it carries a timestamp, an
 * accepted entry is added to the view model's cache and the scroll view moves to the question. Any
 * other type reads a one-time password result, and a validated result saves the email in the view
 * model scope and then submits the form.
 */
package app.forms.details

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.model.ESignatureAcceptance
import app.prefs.isNotBlank
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import kotlinx.coroutines.launch

class FormV2DetailsResultListener (
    private val fragment: FormV2DetailsFragment,
    private val type: Int
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        when (type) {
            // Result of the e-signature approval screen
            0 -> {
                // The id and position arrive as strings; a missing key gives 0, and a non-numeric
                // value makes toInt throw NumberFormatException.
                val questionId = bundle.getString("questionId")?.toInt() ?: 0
                val signature = bundle.getString("approvedAt") ?: ""
                val position = bundle.getString("questionPosition")?.toInt() ?: 0
                // A blank timestamp is ignored, so every entry added here has accepted set to
                // true.
                if (signature.isNotBlank()) {
                    val eSignature =
                        ESignatureAcceptance(
                            questionId = questionId,
                            acceptedAt = signature,
                            accepted = signature.isNotBlank()
                        )
                    // Entries are appended; ApprovedQuestionViewHolder reads the first entry with
                    // a matching questionId.
                    fragment.viewModel.cache.add(eSignature)
                    // post runs the scroll after the views' pending layout, using position as the
                    // vertical offset.
                    fragment.binding.scrollContainer.post {
                        fragment.binding.scrollContainer.smoothScrollTo(
                            0,
                            position
                        )
                    }
                }
            }
            // Result of the one-time password validation
            else -> {
                val otpValidated = bundle.getBoolean("otp_validated")
                val email = bundle.getString("otp_email") ?: ""
                if (otpValidated) {
                    val viewModel = fragment.viewModel
                    // The save runs in a coroutine, and submitForm is called right away without
                    // waiting for it to finish.
                    viewModel.viewModelScope.launch {
                        viewModel.saveVerifiedEmail(email)
                    }
                    fragment.viewModel.submitForm()
                }
            }
        }
    }
}
