/*
 * Builds a flow that emits exactly one value each time it is collected: the d_2.V result of
 * ValidateEmailRequest, with no loading state first.
 */
package forms.repository

import app.core.FormsRepository
import app.prefs.Resource
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the wrapped result of the email validation request.
 */
class ValidateEmailFlow(
    private val holder: FormsRepository,
    private val email: String,
    private val token: String
){

    fun asFlow(): Flow<Resource<*>> = flow {
        emit(d_2.V { ValidateEmailRequest(holder, email, token)() })
    }
}
