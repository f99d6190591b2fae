/*
 * A suspend block that collects the shared menu's section events and passes each one to a
 * SectionBottomSheetLambda; it stays suspended until the flow ends or the coroutine is cancelled.
 */
package app.main

import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

class MainActivityStartupLambda(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sectionEvents = activity.sharedMenuViewModel.sectionEvents
        val collector = SectionBottomSheetLambda(activity)
        sectionEvents.collect { event -> collector(event) }
    }
}
