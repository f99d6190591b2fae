package app.auth.coroutines

import app.prefs.ErrorState
import app.prefs.Resource
import com.branelor.auth.login.ui.LoginFragment
import kotlinx.coroutines.flow.FlowCollector
import loginbinding.LoginWebBinding

/**
 * Shows why a code could not be sent.
 */
class CodeErrorDisplayer(
    val binding: LoginWebBinding,
    private val loginFragment: LoginFragment,
) : FlowCollector<Resource<Any?>> {

    override suspend fun emit(value: Resource<Any?>) {
        if (value is ErrorState) {
            loginFragment.loginViewModel.showError(value.message, false)
        }
    }
}
