/*
 * Handles login screen button clicks, with the action code fixed at construction choosing the
 * effect. 0 hides the one-time-code form, and 1 closes the sign-in page and marks the user signed
 * out. 2, 3 and any other value each set a different provider sign-in URL and then open the
 * sign-in page.
 */
package app.auth.coroutines

import android.view.View
import com.branelor.auth.login.ui.LoginFragment

class LoginButtonClickListener (
    private val loginFragment: LoginFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> loginFragment.loginViewModel.showOtpForm.value = false
            1 -> {
                val viewModel = loginFragment.loginViewModel
                // Closes the sign-in page before signing out.
                viewModel.openAuthPage.postValue(false)
                viewModel.authRepository.setLoggedIn(isLoggedIn = false)
            }
            2 -> {
                val viewModel = loginFragment.loginViewModel
                // The URL is set before the page is asked to open, so the page opens on the chosen
                // provider.
                viewModel.authUrl.setValue("https://id.auth.example/users/auth/facebook")
                viewModel.openAuthPage.postValue(true)
            }
            3 -> {
                val viewModel = loginFragment.loginViewModel
                viewModel.authUrl.setValue("https://id.auth.example/users/auth/google_oauth2_app")
                viewModel.openAuthPage.postValue(true)
            }
            else -> {
                val viewModel = loginFragment.loginViewModel
                viewModel.authUrl.setValue("https://id.auth.example/users/auth/microsoft_graph")
                viewModel.openAuthPage.postValue(true)
            }
        }
    }
}
