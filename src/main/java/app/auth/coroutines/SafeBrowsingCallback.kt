/*
 * Receives the Safe Browsing initialization result, logs it and passes it to the login fragment's
 * web view setup; a null result makes the !! throw.
 */
package app.auth.coroutines

import android.webkit.ValueCallback
import com.branelor.auth.login.ui.LoginFragment
import timber.log.Timber

class SafeBrowsingCallback(private val loginFragment: LoginFragment) : ValueCallback<Boolean> {
            override fun onReceiveValue(value: Boolean?) {
                (value as Boolean?).run {
                    Timber.d("initialize Safe Browsing!: $this")
                    loginFragment.setupWebView(this!!)
                }
            }
        }
