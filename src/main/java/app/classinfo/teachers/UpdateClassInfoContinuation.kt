package app.classinfo.teachers

import com.branelor.rooms.classinfo.ui.ClassInfoViewModel
import result.NoneState
import result.Success
import result.isSuccess
import kotlinx.coroutines.CoroutineScope

class UpdateClassInfoContinuation(
    private val viewModel: ClassInfoViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Four cases by result: both empty gives the empty state, one success maps with null for the
     * other, else both are cast to Success. The last cast is reached only when both results are
     * Success.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result2 = viewModel.fetchClassInfoUseCase.fetch()
        val result3 = viewModel.loadClassItemsUseCase.load()
        val classInfoDisplayMapper = viewModel.classInfoDisplayMapper
        // Neither source delivered anything: show the empty state.
        if (!result3.isSuccess() && !result2.isSuccess()) {
            viewModel.isLoading.postValue(false)
            viewModel.isEmptyState.postValue(true)
            return
        }
        // The items succeeded while the class info gave nothing, so only the items feed the
        // mapper.
        if (!result2.isSuccess() && result3 is Success) {
            val mapToDisplayMap = classInfoDisplayMapper.mapToDisplayMap(null, result3.result)
            viewModel.title.postValue(mapToDisplayMap.title)
            viewModel.fullDescription.postValue(mapToDisplayMap.fullDescription)
            viewModel.isLoading.postValue(false)
            viewModel.isEmptyState.postValue(false)
            return
        }
        // This branch takes any result3 that is not a success, whether empty or an error.
        if (result2 is Success && !result3.isSuccess()) {
            val mapToDisplayMap2 = classInfoDisplayMapper.mapToDisplayMap(result2.result, null)
            viewModel.title.postValue(mapToDisplayMap2.title)
            viewModel.fullDescription.postValue(mapToDisplayMap2.fullDescription)
            viewModel.isLoading.postValue(false)
            viewModel.isEmptyState.postValue(false)
            return
        }
        // Reached only when the checks above fail, so both results are Success here.
        val mapToDisplayMap3 = classInfoDisplayMapper.mapToDisplayMap((result2 as Success).result, (result3 as Success).result)
        // Prefer the description, fall back to the title when it is empty.
        viewModel.title.postValue(mapToDisplayMap3.description.takeIf { it.isNotEmpty() } ?: mapToDisplayMap3.title)
        viewModel.fullDescription.postValue(mapToDisplayMap3.fullDescription)
        viewModel.isLoading.postValue(false)
        viewModel.isEmptyState.postValue(false)
    }
}
