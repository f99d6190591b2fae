/*
 * Starts four child coroutines in the given scope, each collecting one terms-of-use view model
 * flow into its own handler. Non-null messages go to TermsHtmlLoader, and the loading-state,
 * accepted and error flows go to their collectors. invoke returns once all four are launched.
 */
package app.auth.coroutines

import com.branelor.auth.login.ui.TermsOfUseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class TermsOfUseCollector(
    val termsFragment: TermsOfUseFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val frag = termsFragment
        // Each flow is collected in its own coroutine, as none of them completes.
        scope.launch { frag.termsOfUseViewModel.message.filterNotNull().collect(TermsHtmlLoader(frag)) }
        scope.launch { frag.termsOfUseViewModel.loadingState.collect(LoadingStateCollector(frag)) }
        scope.launch { frag.termsOfUseViewModel.accepted.collect(AcceptResultCollector(frag)) }
        scope.launch { frag.termsOfUseViewModel.error.collect(ErrorMessageCollector(frag)) }
    }
}
