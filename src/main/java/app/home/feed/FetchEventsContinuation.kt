package app.home.feed

import app.prefs.unboxLong
import domain.ChatStatus
import com.branelor.app.home.ui.HomeViewModel

/**
 * Passes null on to unboxLong when no school or no section has status EVENTS.
 */
suspend fun fetchEvents(model: HomeViewModel) {
    model.currentSectionUseCase.applySchool(
        (model.currentSchool.value?.events?.firstOrNull { it.status == ChatStatus.EVENTS }?.id).unboxLong()
    )
}
