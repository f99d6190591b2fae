package app.auth.coroutines

import android.webkit.ValueCallback
import com.branelor.auth.login.ui.LoginFragment

class SafeBrowsingCallback(private val loginFragment: LoginFragment) : ValueCallback<Any?> {
            override fun onReceiveValue(value: Any?) {
                (value as Boolean?).run {
                    bv.c_2.a.g("initialize Safe Browsing!: $this")
                    // A null result throws NullPointerException here, since the value is
                    // force-unwrapped after logging.
                    loginFragment.onSafeBrowsingInitialized(this!!)
                }
            }
        }
