package app.streams

import com.branelor.rooms.streams.ui.StreamsViewModel
import feed.FeedItemList
import app.streams.model.StreamPostUi

/**
 * Emits true if any item is an assignment or assessment; null items count as neither.
 */
internal suspend fun updateAssignmentPresence(viewModel: StreamsViewModel, list: FeedItemList) {
    val loadingState = viewModel.loadingState
    val hasAssignment = list.any {
        it?.type == StreamPostUi.Type.Assignment || it?.type == StreamPostUi.Type.Assessment
    }
    loadingState.emit(hasAssignment)
}
