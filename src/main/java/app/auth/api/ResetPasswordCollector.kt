package app.auth.api

import app.prefs.ApiResponse
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Password-reset flow emitter.
 * When an email is provided, builds a multipart body with a `user[email]`
 * field and submits it to the server. Always emits the wrapped
 * `ApiResponse<ResponseBody>` result.
 */
class ResetPasswordCollector(
    private val repository: AuthRepository,
    private val email: String,
) {
    /**
     * An empty email sends no form field at all rather than an empty one.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<ResponseBody?>>) {
        val response = d_2.V {
            val parts = if (email.isNotEmpty()) {
                // The form part has no filename and no media type, so it goes out as a plain text
                // field, for example user[email]=name@host.
                arrayListOf<MultipartBody.Part>(
                    MultipartBody.Part.createFormData(
                        "user[email]",
                        null,
                        email.toRequestBody(null),
                    )
                )
            } else {
                null
            }

            repository.api.resetPassword(parts)
        }
        // Emits once for both paths, including the empty-email request.
        collector.emit(response)
    }
}
