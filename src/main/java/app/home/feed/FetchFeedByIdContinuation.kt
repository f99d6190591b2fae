package app.home.feed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.branelor.app.home.ui.HomeViewModel

/**
 * Fetches a known section directly, skipping lookup by status.
 */
suspend fun fetchFeedById(model: HomeViewModel, eventId: Long, feedId: Long?) {
    model.currentSectionUseCase.selectSchoolFromFeed(eventId, feedId, null)
}

/**
 * [fetchFeedById] as the launch block an event row's binding starts in the view model's scope;
 * [completion] is the continuation slot of that call, always null there.
 */
class FetchFeedByIdContinuation(
    private val model: HomeViewModel,
    private val eventId: Long,
    private val feedId: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchFeedById(model, eventId, feedId)
}
