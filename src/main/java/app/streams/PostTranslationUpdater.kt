package app.streams

import com.branelor.rooms.streams.provider.domain.TranslatedPost
import com.branelor.rooms.streams.ui.StreamsViewModel
import app.streams.model.StreamPostUi
import app.prefs.ErrorState
import app.prefs.Resource
import app.prefs.SuccessState

internal suspend fun updatePostTranslation(
    viewModel: StreamsViewModel,
    item: StreamPostUi,
    result: Resource<TranslatedPost>
) {
    // Results other than success or error, such as loading, are ignored.
    if (result is SuccessState) {
        val translated = result.data
        // A missing translation clears the title and content to empty strings.
        val content = translated?.content ?: ""
        val title = translated?.title ?: ""
        item.content = content
        item.title = title
        // Flips the flag rather than setting it true, so the state follows each toggle.
        item.translated = !item.translated
        viewModel.eventChannel.emit(SuccessState(item))
    } else if (result is ErrorState) {
        viewModel.eventChannel.emit(
            ErrorState(item, result.message, result.errorCode)
        )
    }
}
