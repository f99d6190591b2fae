package app.auth.coroutines

import app.prefs.LoadingState
import app.prefs.Resource
import com.branelor.auth.login.ui.LoginViewModel

/**
 * Keeps the busy state of a resend: busy while it loads, idle once it answered.
 */
class ResendStartAction(private val viewModel: LoginViewModel) : suspend (Resource<Any?>) -> Unit {

    override suspend fun invoke(result: Resource<Any?>) {
        if (result is LoadingState) {
            viewModel.setLoading()
        } else {
            viewModel.loadingMutable.value = false
        }
    }
}
