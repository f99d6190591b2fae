/*
 * Emits true into the terms view model's loading state on each invocation.
 */
package app.auth.coroutines

import com.branelor.auth.login.ui.TermsOfUseViewModel

class TermsOfUseMarkReadJob(
    private val termsViewModel: TermsOfUseViewModel
) {
    suspend operator fun invoke() {
        termsViewModel.loadingState.emit(true)
    }
}
