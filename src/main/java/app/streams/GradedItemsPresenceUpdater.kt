package app.streams

import com.branelor.rooms.streams.ui.StreamsViewModel
import feed.FeedItemList
import app.streams.model.StreamPostUi

/**
 * Emits true when the list holds at least one assignment or assessment, false for an empty list.
 */
internal suspend fun updateGradedItemsPresence(viewModel: StreamsViewModel, list: FeedItemList) {
    val loadingState = viewModel.loadingState
    val hasGraded = list.any {
        it.type == StreamPostUi.Type.Assignment || it.type == StreamPostUi.Type.Assessment
    }
    loadingState.emit(hasGraded)
}
