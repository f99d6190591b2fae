package app.auth.coroutines

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.prefs.Resource
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.LoginViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import loginbinding.LoginWebBinding

class LoginClickListener(
    private val loginFragment: LoginFragment,
    private val loginBinding: LoginWebBinding,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 submits the code, 1 sends the code again, 3 sends a sign-in code to the typed
        // e-mail, and any other value asks for a password reset for the typed e-mail.
        when (action) {
            0 -> {
                // A missing code becomes an empty string, so login is still called with a non-null
                // value.
                val text = loginBinding.otpView.otpText ?:""
                LoginViewModel.sendVerificationCode(loginFragment.loginViewModel, authCode = text)
            }
            1 -> loginFragment.lifecycleScope.launch {
                LoginSubmitJob2(loginBinding, loginFragment)(this)
            }
            3 -> {
                val email = loginBinding.emailInput.text.toString()
                LoginViewModel.sendVerificationCode(loginFragment.loginViewModel, email)
            }
            else -> {
                val viewModel = loginFragment.loginViewModel
                val email = loginBinding.emailInput.text.toString()
                // Requests a password reset for the entered e-mail in the view model's scope.
                viewModel.authRepository.resetPassword(email)
                    .onEach(PasswordResetHandler(viewModel, null) as suspend (Resource<*>) -> Unit)
                    .launchIn(viewModel.viewModelScope)
            }
        }
    }

}
