package app.auth.coroutines

import com.branelor.auth.login.ui.TermsOfUseFragment
import com.bumptech.glide.e_2
import kotlinx.coroutines.CoroutineScope

class TermsOfUseCollector(
    val termsFragment: TermsOfUseFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val frag = termsFragment
        // Each collection runs only after the previous one has finished
        e_2.j(frag.viewModel.termsHtml, TermsHtmlLoader(frag))
        // If the terms flow never completes, the loading, accept and error flows are never
        // collected.
        e_2.j(frag.viewModel.loadingState, LoadingStateCollector(frag))
        e_2.j(frag.viewModel.acceptResult, AcceptResultCollector(frag))
        e_2.j(frag.viewModel.errorMessage, ErrorMessageCollector(frag))
    }
}
