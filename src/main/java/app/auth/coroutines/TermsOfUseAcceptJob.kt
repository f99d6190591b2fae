/*
 * Emits the accepted flag given at construction into the terms view model's accepted flow.
 */
package app.auth.coroutines

import com.branelor.auth.login.ui.TermsOfUseViewModel

class TermsOfUseAcceptJob(
    private val termsViewModel: TermsOfUseViewModel,
    private val accepted: Boolean
) {
    suspend operator fun invoke() {
        termsViewModel.accepted.emit(accepted)
    }
}
