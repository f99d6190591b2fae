/*
 * Emits to the loading state whether the paged list holds any assignment or assessment. When the
 * current class has classwork disabled, it emits false without checking the list.
 */
package app.streams

import com.branelor.rooms.streams.ui.StreamsViewModel
import androidx.paging.PagedList
import app.streams.model.StreamPostUi

internal suspend fun updateAssignmentFilter(viewModel: StreamsViewModel, list: PagedList<StreamPostUi>) {
    val loadingState = viewModel.loadingState
    val classRepo = viewModel.classesRepository.classState.value.data
    val filter = classRepo.features
    val result = if (filter.classworkEnabled) {
        list.any { it.type == StreamPostUi.Type.Assignment || it.type == StreamPostUi.Type.Assessment }
    } else {
        false
    }
    loadingState.emit(result)
}
