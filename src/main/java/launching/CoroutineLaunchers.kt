package launching

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine builder launch with its start given by position in CoroutineStart; [defaults] has bit
 * 1 set when the caller left the start at its default.
 */
object CoroutineLaunchers {
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(context, if (defaults and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start], block)
}
