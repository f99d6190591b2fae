/*
 * Emits to the loading state whether any paged item is an assignment or assessment. Null entries
 * never match, so an empty or all-null list emits false.
 */
package app.streams

import com.branelor.rooms.streams.ui.StreamsViewModel
import androidx.paging.PagedList
import app.streams.model.StreamPostUi

internal suspend fun updateAssignmentPresence(viewModel: StreamsViewModel, list: PagedList<StreamPostUi>) {
    val loadingState = viewModel.loadingState
    val hasAssignment = list.any {
        it?.type == StreamPostUi.Type.Assignment || it?.type == StreamPostUi.Type.Assessment
    }
    loadingState.emit(hasAssignment)
}
