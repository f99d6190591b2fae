/*
 * Click handler for the username and password page. Its dummy value picks the action: 0 sets the
 * view model's navigation flag to true, and any other value reads both text fields and calls login
 * with them.
 */
package app.login.ui

import android.view.View
import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment

class LoginPasswordClickListener(private val fragment: LoginUserPasswordFragment, private val dummy: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when {
            dummy == 0 -> {
                val viewModel = fragment.viewModel.value as LoginViewModel
                viewModel.navigationMutable.value = true
            }
            else -> {
                val viewModel = fragment.viewModel.value as LoginViewModel
                // The fields are read at click time, so login gets whatever is typed at that
                // moment.
                val userInput = fragment.binding?.etUsername?.text.toString()
                val passwordInput = fragment.binding?.etPassword?.text.toString()
                viewModel.login(userInput, passwordInput)
            }
        }
    }
}
