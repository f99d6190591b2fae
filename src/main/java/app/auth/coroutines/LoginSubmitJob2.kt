package app.auth.coroutines

import app.auth.LoginNavigator
import com.branelor.auth.login.ui.LoginFragment
import com.bumptech.glide.e_2
import kotlinx.coroutines.CoroutineScope

class LoginSubmitJob2(
    val navigator: LoginNavigator,
    val loginFragment: LoginFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loginVm = loginFragment.viewModel
        // A null phone number falls back to an empty string, so the resend request is still made
        // rather than skipped.
        val phone = loginVm.phoneNumber.value ?: ""
        val flowVar = e_2.Q(
            ResendStartAction(loginVm),
            loginVm.authRepository.resendCode(phone)
        )
        val errorCollector = CodeErrorDisplayer(navigator, loginFragment)
        // Collecting suspends this coroutine until the flow completes.
        e_2.j(flowVar, errorCollector)
    }
}
