package app.home.feed

import app.prefs.unboxLong
import domain.ChatStatus
import com.branelor.app.home.ui.HomeViewModel

suspend fun fetchValsaLin(model: HomeViewModel, feedId: Long?) {
    // Without a school there is nothing to fetch, so the call does nothing.
    val currentSchool = model.currentSchool.value ?: return
    if (!currentSchool.feedConfig.isEnabled) {
        model.currentSectionUseCase.fetchFeed((currentSchool.events.firstOrNull { it.status == ChatStatus.LIVE_FEED }?.id).unboxLong(), feedId)
    } else {
        // first throws NoSuchElementException if combined feed is enabled but no COMBINED_FEED
        // section exists.
        model.currentSectionUseCase.fetchFeed(currentSchool.events.first { it.status == ChatStatus.COMBINED_FEED }.id, feedId)
    }
}
