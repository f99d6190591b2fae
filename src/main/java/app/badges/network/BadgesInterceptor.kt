package app.badges.network

import app.auth.api.AuthRepository
import okhttp3.Interceptor
import okhttp3.Response

/** Signs each badges call with the user's access token. */
class BadgesInterceptor(private val authRepository: AuthRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", authRepository.accessToken())
                .build()
        )
}
