package app.auth.coroutines

import app.prefs.Event
import com.branelor.auth.login.ui.TermsOfUseFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Leaves the terms screen once the terms are accepted.
 */
class AcceptResultCollector(private val termsFragment: TermsOfUseFragment) : FlowCollector<Boolean> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Boolean) {
        (TermsOfUseHandler(termsFragment, null) as suspend (Event<Boolean>) -> Unit)(Event(value))
    }
}
