package app.auth.coroutines

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.branelor.auth.login.ui.LoginFragment

/**
 * Keeps the identity provider's pages in the web view and catches its redirect back to the app
 * (social_auth_scheme://social_auth_host?code=...): the page closes and the code signs in.
 */
class LoginWebViewClient(private val loginFragment: LoginFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        handleRedirect(request?.url)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        handleRedirect(url?.let { Uri.parse(it) })

    private fun handleRedirect(uri: Uri?): Boolean {
        val viewModel = loginFragment.loginViewModel
        if (uri == null || uri.scheme != viewModel.socialAuthScheme || uri.host != viewModel.socialAuthHost) {
            return false
        }
        viewModel.openAuthPage.value = false
        viewModel.login(uri.getQueryParameter("code"))
        return true
    }
}
