package app.home.feed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.prefs.unboxLong
import domain.ChatStatus
import com.branelor.app.home.ui.HomeViewModel

suspend fun fetchValsaLin(model: HomeViewModel, feedId: Long?) {
    // Without a school there is nothing to fetch, so the call does nothing.
    val currentSchool = model.currentSchool.value ?: return
    if (!currentSchool.schoolSettings.isCombineedFeedEnabled) {
        model.currentSectionUseCase.selectSchoolFromFeed((currentSchool.events.firstOrNull { it.status == ChatStatus.LIVE_FEED }?.id).unboxLong(), feedId, null)
    } else {
        // first throws NoSuchElementException if combined feed is enabled but no COMBINED_FEED
        // section exists.
        model.currentSectionUseCase.selectSchoolFromFeed(currentSchool.events.first { it.status == ChatStatus.COMBINED_FEED }.id, feedId, null)
    }
}

/**
 * [fetchValsaLin] as the launch block a feed card's binding starts in the view model's scope;
 * [completion] is the continuation slot of that call, always null there.
 */
class FetchValsaLinContinuation(
    private val model: HomeViewModel,
    private val feedId: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchValsaLin(model, feedId)
}
