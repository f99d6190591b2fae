package app.classinfo.teachers

import com.branelor.rooms.classinfo.ui.ClassInfoViewModel
import kotlinx.coroutines.CoroutineScope

class CollectClassInfoContinuation(
    private val viewModel: ClassInfoViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Hands classInfoFlow to ClassInfoFlowAction; the scope argument is never used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        com.bumptech.glide.e_2.j(viewModel.classInfoFlow, ClassInfoFlowAction(viewModel, null))
    }
}
