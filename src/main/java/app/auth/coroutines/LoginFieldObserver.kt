package app.auth.coroutines

import android.view.View
import app.core.common.showSnackbar
import loginbinding.LoginWebBinding

/**
 * Shows one login value on the screen; [kind] picks which: 0 loading, 1 message, 2 the typed
 * code, 3 the social sign-in page.
 */
class LoginFieldObserver(
    private val binding: LoginWebBinding,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> binding.loginProgress.visibility = if (value == true) View.VISIBLE else View.GONE
            1 -> {
                val message = value as String?
                if (!message.isNullOrBlank()) {
                    binding.root.showSnackbar(message)
                }
            }
            // The code can be confirmed once something is typed.
            2 -> binding.confirmBtn.isEnabled = !(value as CharSequence?).isNullOrEmpty()
            else -> binding.socialLoginContainer.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}
