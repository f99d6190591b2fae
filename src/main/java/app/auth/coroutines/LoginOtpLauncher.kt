package app.auth.coroutines

import android.view.View
import androidx.lifecycle.asFlow
import com.branelor.auth.login.ui.LoginFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loginbinding.LoginWebBinding

/**
 * Follows the code form and the social sign-in page while the login screen shows.
 */
class LoginOtpLauncher(
    private val binding: LoginWebBinding,
    private val fragment: LoginFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.loginViewModel
        scope.launch {
            viewModel.showOtpForm.asFlow().collect { show -> showCodeCard(fragment, binding, show, true) }
        }
        scope.launch {
            viewModel.openAuthPage.asFlow().collect { open ->
                if (open) {
                    // The identity provider's fixed host is the default; the idp_url setting
                    // points it elsewhere.
                    val host = viewModel.sharedPreferencesManager.getString("idp_url", IDP_URL).ifEmpty { IDP_URL }
                    binding.wvSocialLogin.loadUrl(viewModel.authUrl.value.orEmpty().replace(IDP_URL, host))
                }
                viewModel.sessionState.value = open
            }
        }
    }

    companion object {
        const val IDP_URL = "https://id.auth.example/"
    }
}

/**
 * Slides the code card in or out: with [otp] it asks for the code sent, otherwise for the e-mail
 * to send a code or a password reset to.
 */
fun showCodeCard(fragment: LoginFragment, binding: LoginWebBinding, show: Boolean, otp: Boolean) {
    val emailViews = if (otp) View.GONE else View.VISIBLE
    val codeViews = if (otp) View.VISIBLE else View.GONE
    binding.emailInput.visibility = emailViews
    binding.sendCodeBtn.visibility = emailViews
    binding.resetPasswordBtn.visibility = emailViews
    binding.otpView.visibility = codeViews
    binding.confirmBtn.visibility = codeViews
    binding.resendCodeBtn.visibility = codeViews
    if (show || binding.cvLoginCode.visibility == View.VISIBLE) {
        LoginFragment.animateCardVisibility(fragment, binding.cvLoginCode, show)
    }
}
