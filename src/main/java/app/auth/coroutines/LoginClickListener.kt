package app.auth.coroutines

import androidx.lifecycle.viewModelScope

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.branelor.auth.login.ui.LoginFragment
import com.bumptech.glide.e_2
import kotlinx.coroutines.launch
import l5.FragmentLoginBinding

class LoginClickListener(
    private val loginFragment: LoginFragment,
    private val loginBinding: FragmentLoginBinding,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 submits the code, 1 starts the login form job, and any other value requests a
        // code for the typed e-mail.
        when (action) {
            0 -> {
                // A missing code becomes an empty string, so login is still called with a non-null
                // value.
                val text = loginBinding.otpView.otpText ?:""
                loginFragment.viewModel.login(otpText = text)
            }
            1 -> loginFragment.lifecycleScope.launch {
                LoginFormJob(loginBinding, loginFragment)()
            }
            else -> {
                val viewModel = loginFragment.viewModel
                val email = loginBinding.emailInput.text.toString()
                // Requests a login code for the entered e-mail in the view model's scope.
                e_2.M(
                    e_2.Q(OtpRequestedAction(viewModel)::invoke, viewModel.authRepository.requestOtp(email)),
                    viewModel.viewModelScope
                )
            }
        }
    }

}
