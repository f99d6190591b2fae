/*
 * Collects the view model's class info flow, handing each value to ClassInfoFlowAction, and
 * collectLatest cancels any unfinished handling when a newer value arrives.
 */
package app.classinfo.teachers

import kotlinx.coroutines.flow.collectLatest
import com.branelor.rooms.classinfo.ui.ClassInfoViewModel
import kotlinx.coroutines.CoroutineScope

class CollectClassInfoContinuation(
    private val viewModel: ClassInfoViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.classInfoFlow.collectLatest(ClassInfoFlowAction(viewModel, null))
    }
}
