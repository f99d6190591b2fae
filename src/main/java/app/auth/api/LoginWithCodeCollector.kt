package app.auth.api

import app.auth.model.AuthTokenData
import app.prefs.ApiResponse
import app.prefs.ErrorState
import app.prefs.SuccessState
import com.branelor.auth.provider.repository.models.LoginUserDTO
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passwordless code-login flow emitter.
 * Posts the supplied auth code, persists the refresh + id tokens and emits a
 * `SuccessState<AuthTokenData>` on success or an `ErrorState<AuthTokenData>`
 * on failure.
 */
class LoginWithCodeCollector(
    private val repository: AuthRepository,
    private val email: String?,
    private val authCode: String?,
) {
    /**
     * Tokens are saved before the success emission, so collectors that read stored tokens see the
     * new ones.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<AuthTokenData>>) {
        val response = d_2.V {
            repository.api.loginPasswordless(
                LoginUserDTO(
                    email = email,
                    password = authCode,
                    grantType = "authorization_code",
                )
            )
        }
        // Mapping runs for both outcomes, so the mapper must accept the null data of a failed
        // response.
        val payload = repository.authTokenMapper.fromDto(response.data)

        if (response is SuccessState) {
            repository.saveRefreshToken(payload.refreshToken)
            repository.saveIdToken(payload.idToken)
            collector.emit(SuccessState(payload))
        }

        // The error emission keeps the mapped payload together with the server message and code.
        if (response is ErrorState) {
            collector.emit(ErrorState(payload, response.message, response.errorCode))
        }
    }
}
