package app.auth.coroutines

import android.view.View
import com.branelor.auth.login.ui.LoginFragment

class LoginButtonClickListener (
    private val loginFragment: LoginFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Action 0 hides the code form, 1 signs out, 2 and 3 and any other value open the matching
        // provider's sign-in page.
        when (action) {
            0 -> loginFragment.viewModel.showOtpForm.k(false)
            1 -> {
                val viewModel = loginFragment.viewModel
                // Dismisses the prompt before signing out.
                viewModel.showLogoutPrompt.l(false)
                viewModel.authRepository.setLoggedIn(isLoggedIn = false)
            }
            2 -> {
                val viewModel = loginFragment.viewModel
                // The URL is set before the open event so the page opens with this provider's
                // address.
                viewModel.authUrl.k("https://id.auth.example/users/auth/facebook")
                viewModel.openAuthPage.l(true)
            }
            3 -> {
                val viewModel = loginFragment.viewModel
                viewModel.authUrl.k("https://id.auth.example/users/auth/google_oauth2_app")
                viewModel.openAuthPage.l(true)
            }
            else -> {
                val viewModel = loginFragment.viewModel
                viewModel.authUrl.k("https://id.auth.example/users/auth/microsoft_graph")
                viewModel.openAuthPage.l(true)
            }
        }
    }
}
