package app.auth.coroutines

import app.core.common.showErrorSnackbar
import com.branelor.auth.login.ui.TermsOfUseFragment
import com.branelor.palmsc.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tells the user when the acceptance could not be sent.
 */
class ErrorMessageCollector(private val termsFragment: TermsOfUseFragment) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value == true) {
            termsFragment.binding?.root?.showErrorSnackbar(R.string.terms_of_use_error)
        }
    }
}
