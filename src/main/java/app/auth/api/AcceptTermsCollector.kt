package app.auth.api

import app.prefs.ApiResponse
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Accept terms-of-use flow emitter.
 * Calls `POST api/v1/users/{user_id}/accept_terms_of_use` and emits the
 * wrapped `ApiResponse<Any>` result.
 */
class AcceptTermsCollector(private val repository: AuthRepository) {
    /**
     * Emits exactly once per call, whether the wrapped result succeeded or failed.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<Any?>>) {
        val response = d_2.V {
            repository.api.acceptTermsOfUse(repository.userId)
        }
        collector.emit(response)
    }
}
