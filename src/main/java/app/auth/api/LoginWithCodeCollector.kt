/*
 * Logs in with an emailed code, maps the token response, stores the refresh and id tokens on
 * success, and emits a success or error state.
 */
package app.auth.api

import auth.AuthTokenMapper
import auth.models.AuthTokenInfo
import app.prefs.ApiResponse
import app.prefs.ErrorState
import app.prefs.SuccessState
import com.branelor.auth.provider.repository.models.LoginUserDTO
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passwordless code-login flow emitter.
 * Posts the supplied auth code, persists the refresh + id tokens and emits a
 * `SuccessState<AuthTokenInfo>` on success or an `ErrorState<AuthTokenInfo>`
 * on failure.
 */
class LoginWithCodeCollector(
    private val repository: AuthRepository,
    private val email: String?,
    private val authCode: String?,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<AuthTokenInfo>>) {
        val response = d_2.V {
            // The code travels in the password field under grant type authorization_code.
            repository.api.loginPasswordless(
                LoginUserDTO(
                    email = email,
                    password = authCode,
                    grantType = "authorization_code",
                )
            )
        }
        // Mapping happens before the state check, so both branches carry the payload.
        val payload = AuthTokenMapper.fromDto(response.data)

        if (response is SuccessState) {
            // The tokens are saved before the success state is emitted.
            repository.saveRefreshToken(payload.refreshToken)
            repository.saveIdToken(payload.idToken)
            collector.emit(SuccessState(payload))
        }

        // Any other response state emits nothing.
        if (response is ErrorState) {
            collector.emit(ErrorState(payload, response.message, response.errorCode))
        }
    }
}
