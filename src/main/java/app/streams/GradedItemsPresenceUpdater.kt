/*
 * Emits to the loading state whether the paged list holds at least one assignment or assessment.
 * There is no class-feature check, and an empty list emits false.
 */
package app.streams

import com.branelor.rooms.streams.ui.StreamsViewModel
import androidx.paging.PagedList
import app.streams.model.StreamPostUi

internal suspend fun updateGradedItemsPresence(viewModel: StreamsViewModel, list: PagedList<StreamPostUi>) {
    val loadingState = viewModel.loadingState
    val hasGraded = list.any {
        it.type == StreamPostUi.Type.Assignment || it.type == StreamPostUi.Type.Assessment
    }
    loadingState.emit(hasGraded)
}
