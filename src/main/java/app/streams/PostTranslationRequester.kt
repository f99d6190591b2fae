package app.streams

import com.branelor.rooms.streams.ui.StreamsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import app.streams.model.StreamPostUi
import app.prefs.LoadingState
import app.prefs.SuccessState

/**
 * Loading is emitted first so the item shows progress before any fetch or toggle.
 */
internal suspend fun requestPostTranslation(viewModel: StreamsViewModel, item: StreamPostUi) {
    viewModel.eventChannel.emit(LoadingState(item))
    // The translation is fetched only once; later calls just switch between the texts
    if (!item.translated && item.content.isEmpty()) {
        // collectLatest drops an unfinished update when a newer result arrives.
        viewModel.streamRepository.translateStreamPost(item.id(), item.type.name)
            .flowOn(Dispatchers.IO)
            .collectLatest { result -> updatePostTranslation(viewModel, item, result) }
    } else {
        // No fetch here; only the translated flag flips and success is reported.
        item.translated = !item.translated
        viewModel.eventChannel.emit(SuccessState(item))
    }
}
