/*
 * Suspends for the first value of classesState, then navigates the activity to that state's tab.
 */
package app.main

import domain.AthleticsFilterEvent
import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.flow.first

suspend fun MainActivity.applyLoadedStateCoroutine() {
    val state: AthleticsFilterEvent = mainViewModel.classesState.first()
    navigateToTab(state.tab)
}
