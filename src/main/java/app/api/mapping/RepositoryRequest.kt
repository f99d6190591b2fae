package app.api.mapping

import app.athletics.repository.ScheduleRepository
import app.prefs.ErrorState
import app.prefs.LoadingState
import app.prefs.Resource
import app.prefs.SuccessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * One request of the section forms screen to its repository, as the states the screen shows:
 * loading, then the answer or the failure. Kind 2 fetches the form behind a forms section's link
 * [argument].
 */
class RepositoryRequest(
    private val repository: ScheduleRepository,
    private val kind: Int,
    private val argument: String,
) {
    val result: Flow<Resource<Any?>> = flow {
        emit(LoadingState())
        emit(
            try {
                when (kind) {
                    2 -> repository.fetchForm(argument)
                        ?.let { SuccessState(it) }
                        ?: ErrorState(message = "No form at $argument")
                    else -> ErrorState(message = "No request of kind $kind")
                }
            } catch (e: Exception) {
                ErrorState(message = e.message.orEmpty())
            }
        )
    }
}
