/*
 * Asks the auth repository to resend the login code for the view model's phone number, runs
 * ResendStartAction on each emitted value, and collects the flow into CodeErrorDisplayer.
 */
package app.auth.coroutines

import com.branelor.auth.login.ui.LoginFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach
import loginbinding.LoginWebBinding

class LoginSubmitJob2(
    val navigator: LoginWebBinding,
    val loginFragment: LoginFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loginVm = loginFragment.loginViewModel
        // A null phone number is sent as an empty string, so the resend request is still made.
        val phone = loginVm.phoneNumber.value ?: ""
        val flowVar = loginVm.authRepository.resendCode(phone).onEach(ResendStartAction(loginVm))
        val errorCollector = CodeErrorDisplayer(navigator, loginFragment)
        flowVar.collect(errorCollector)
    }
}
