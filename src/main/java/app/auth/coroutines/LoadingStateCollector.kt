package app.auth.coroutines

import com.branelor.auth.login.ui.TermsOfUseFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the accept button off while the acceptance is being sent.
 */
class LoadingStateCollector(private val termsFragment: TermsOfUseFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        termsFragment.binding?.btnAcceptTermsOfUse?.isEnabled = !value
    }
}
