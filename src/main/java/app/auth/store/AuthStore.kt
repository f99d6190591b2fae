package app.auth.store

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The HTTP inspector interceptor the clients add after their own. No inspector is kept in this
 * build, so requests go on unchanged.
 */
class AuthStore : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
