package app.home.feed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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

/**
 * [fetchEvents] as the launch block the "see all events" binding starts in the view model's scope;
 * [completion] is the continuation slot of that call, always null there.
 */
class FetchEventsContinuation(
    private val model: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchEvents(model)
}
