package app.streams

import com.branelor.rooms.streams.ui.StreamsViewModel
import feed.FeedItemList
import app.streams.model.StreamPostUi

/**
 * With the class filter disabled, false is emitted whatever the list holds.
 */
internal suspend fun updateAssignmentFilter(viewModel: StreamsViewModel, list: FeedItemList) {
    val loadingState = viewModel.loadingState
    val classRepo = viewModel.classesRepository.state.value.data
    val filter = classRepo.filter
    val result = if (filter.enabled) {
        list.any { it.type == StreamPostUi.Type.Assignment || it.type == StreamPostUi.Type.Assessment }
    } else {
        false
    }
    loadingState.emit(result)
}
