package app.submit.assignment

import com.branelor.submit.assignment.ViewAssignmentFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** collectMessageEvents as a coroutine body for the view-assignment fragment's lifecycle scope. */
class MessageEventCollector(
    private val fragment: ViewAssignmentFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        collectMessageEvents(fragment)
    }
}
