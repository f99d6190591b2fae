package app.auth.api

import app.prefs.ApiResponse
import com.branelor.auth.provider.repository.models.LoginUserDTO
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Resend-code flow emitter.
 * Re-sends the auth challenge to the target email and emits the wrapped
 * `ApiResponse<Any>` result.
 */
class ResendCodeCollector(
    private val repository: AuthRepository,
    private val email: String?,
) {
    /**
     * The code is resent with the same authorization_code grant used by the code login, without a
     * password.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<Any?>>) {
        val response = d_2.V {
            repository.api.resendCode(
                LoginUserDTO(
                    email = email,
                    grantType = "authorization_code",
                )
            )
        }
        collector.emit(response)
    }
}
