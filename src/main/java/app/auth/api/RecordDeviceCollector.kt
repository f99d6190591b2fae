package app.auth.api

import app.prefs.ErrorState
import app.prefs.SuccessState
import com.branelor.auth.provider.repository.models.RecordDeviceBody
import com.bumptech.glide.d_2
import kotlinx.coroutines.CompletableDeferred

/**
 * Record-device task.
 * Posts the current device token + model to the server and completes the
 * given deferred once the call ended in an `ErrorState` or a `SuccessState`.
 */
class RecordDeviceCollector(
    private val repository: AuthRepository,
    private val userId: String,
    private val completion: CompletableDeferred<Unit>,
) {
    /**
     * The deferred stays incomplete if the result is neither state, so any awaiting caller would
     * block.
     */
    suspend operator fun invoke() {
        val response = d_2.V {
            repository.api.recordDevice(
                userId,
                RecordDeviceBody(
                    deviceToken = repository.deviceToken(),
                    deviceModel = repository.deviceModel,
                ),
            )
        }

        // Success and failure both complete it, so waiters learn only that the call finished, not
        // whether it worked.
        if (response is ErrorState || response is SuccessState<*>) {
            completion.complete(Unit)
        }
    }
}
