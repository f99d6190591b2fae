package app.home.feed

import com.branelor.app.home.ui.HomeViewModel

/**
 * Fetches a known section directly, skipping lookup by status.
 */
suspend fun fetchFeedById(model: HomeViewModel, eventId: Long, feedId: Long?) {
    model.currentSectionUseCase.fetchFeed(eventId, feedId)
}
