package app.coroutine.state

import app.auth.api.AuthRepository
import app.prefs.SuccessState
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by refreshing the session once and sending the request again with the new
 * access token; gives up (null) when the refresh fails or the retried request is refused too.
 */
class TokenAuthenticator(private val authRepository: AuthRepository) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        if (authRepository.preferences.getString("refresh_token", null).isBlank()) return null
        val result = runBlocking { authRepository.refreshSession().last() }
        if (result !is SuccessState) return null
        return response.request.newBuilder()
            .header("Authorization", authRepository.getToken())
            .build()
    }
}
