package app.chat.actions

import com.branelor.chat.ui.MessagesThreadDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Collects read-count results until the flow ends and launches one coroutine in the given scope
 * for each result, which emits an icon resource to readData.
 */
suspend fun threadDetailsCollectRoutine(scope: CoroutineScope, model: MessagesThreadDetailsViewModel) = model.repository.readCount.collect {
    val readState = it
    scope.launch {
        readState.onSuccess {
            // A count with no entry in the mapping emits 0, the same as a failure.
            model.readData.emit(model.readIconResourceMapping[it] ?: 0)
        }
        readState.onFailure {
            model.readData.emit(0)
        }
    }
}
