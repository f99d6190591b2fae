/*
 * Routes class events into the view model and passes loaded feed lists on to it. An event that is
 * null, for another class or of a non-stream type is dropped.
 */
package app.streams

import com.branelor.rooms.streams.ui.StreamsViewModel
import events.ClassEvent
import events.ClassEventType
import feed.FeedItemList

internal fun handleStreamsEvent(viewModel: StreamsViewModel, event: ClassEvent?) {
    if (event != null) {
        val classId = viewModel.classesRepository.state.value.data.classId
        // Only stream events of the selected class are forwarded
        if (event.classId == classId && event.type == ClassEventType.STREAM) {
            viewModel.streamEvent.value = event
        }
    }
}

/**
 * Returns the same list it was given, after the view model has been notified.
 */
internal fun handleLoadedItems(viewModel: StreamsViewModel, list: FeedItemList): FeedItemList {
    viewModel.onItemsLoaded(list, -1)
    return list
}
