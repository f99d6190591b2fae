package app.auth.coroutines

import androidx.lifecycle.viewModelScope
import app.prefs.ErrorState
import app.prefs.SuccessState
import auth.models.AuthTokenInfo
import com.branelor.auth.login.ui.LoginFragment
import kotlinx.coroutines.launch
import loginbinding.LoginWebBinding

/**
 * Acts on a login state; [kind] picks which: 0 the result of a sign-in step, 1 the error flag,
 * 2 the e-mail card (forgot password).
 */
class LoginStateObserver(
    private val fragment: LoginFragment,
    private val binding: LoginWebBinding,
    private val kind: Int,
) : (Any?) -> Unit {

    constructor(binding: LoginWebBinding, fragment: LoginFragment) : this(fragment, binding, 1)

    override fun invoke(value: Any?) {
        val viewModel = fragment.loginViewModel
        when (kind) {
            0 -> when {
                // Tokens arrived: the account is checked and its data loaded. The result is
                // taken, so a screen shown again does not sign in a second time.
                value is SuccessState<*> && value.data is AuthTokenInfo -> {
                    viewModel.resultMutable.value = null
                    viewModel.viewModelScope.launch {
                        LoginSubmitJob(viewModel, viewModel.username)()
                    }
                }
                // A code was sent: it is asked for.
                value is SuccessState<*> -> {
                    viewModel.loadingMutable.value = false
                    viewModel.showOtpForm.value = true
                }
                value is ErrorState<*> -> viewModel.showError(value.message, false)
            }
            1 -> binding.emailInput.error = if (value == true) viewModel.message.value else null
            else -> showCodeCard(fragment, binding, value == true, false)
        }
    }
}
