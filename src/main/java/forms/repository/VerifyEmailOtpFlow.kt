/*
 * Wraps VerifyEmailOtpRequest in a cold flow that emits one value, the d_2.V result, each time it
 * is collected, with no loading state first.
 */
package forms.repository

import app.core.FormsRepository
import app.prefs.Resource
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the wrapped result of the OTP verification request.
 */
class VerifyEmailOtpFlow(
    private val holder: FormsRepository,
    private val email: String,
    private val otp: String
) {

    fun asFlow(): Flow<Resource<*>> = flow {
        emit(d_2.V { VerifyEmailOtpRequest(holder, email, otp)() })
    }
}
