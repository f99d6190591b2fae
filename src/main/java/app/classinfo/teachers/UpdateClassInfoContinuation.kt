package app.classinfo.teachers

import com.branelor.rooms.classinfo.ui.ClassInfoViewModel
import result.NoneState
import result.Success
import kotlinx.coroutines.CoroutineScope

class UpdateClassInfoContinuation(
    private val viewModel: ClassInfoViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Four cases by result: both empty gives the empty state, one success maps with null for the
     * other, else both are cast to Success. The last cast throws if either result is neither empty
     * nor Success.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result2 = viewModel.fetchClassInfoUseCase.fetch()
        val result3 = viewModel.loadClassItemsUseCase.load()
        val classInfoDisplayMapper = viewModel.classInfoDisplayMapper
        // Neither source delivered anything: show the empty state.
        if (com.bumptech.glide.c_2.r(result3) && com.bumptech.glide.c_2.r(result2)) {
            viewModel.isLoading.i(false)
            viewModel.isEmptyState.i(true)
            return
        }
        // The items succeeded while the class info gave nothing, so only the items feed the
        // mapper.
        if (com.bumptech.glide.c_2.r(result2) && result3 is Success) {
            val mapToDisplayMap = classInfoDisplayMapper.mapToDisplayMap(null, result3.result)
            viewModel.title.i(mapToDisplayMap.title)
            viewModel.fullDescription.i(mapToDisplayMap.fullDescription)
            viewModel.isLoading.i(false)
            viewModel.isEmptyState.i(false)
            return
        }
        // This branch needs result3 to be NoneState, not just empty as tested by r.
        if (result2 is Success && result3 is NoneState) {
            val mapToDisplayMap2 = classInfoDisplayMapper.mapToDisplayMap(result2.result, null)
            viewModel.title.i(mapToDisplayMap2.title)
            viewModel.fullDescription.i(mapToDisplayMap2.fullDescription)
            viewModel.isLoading.i(false)
            viewModel.isEmptyState.i(false)
            return
        }
        // Reached only when the checks above fail, so a result of any other kind throws
        // ClassCastException here.
        val mapToDisplayMap3 = classInfoDisplayMapper.mapToDisplayMap((result2 as Success).result, (result3 as Success).result)
        // Prefer the description, fall back to the title when it is empty.
        viewModel.title.i(mapToDisplayMap3.description.takeIf { it.isNotEmpty() } ?: mapToDisplayMap3.title)
        viewModel.fullDescription.i(mapToDisplayMap3.fullDescription)
        viewModel.isLoading.i(false)
        viewModel.isEmptyState.i(false)
    }
}
