/*
 * Emits a bare Any() on mutableSectionEvents as a signal that carries no data.
 */
package app.main

import com.branelor.app.main.activity.MainActivityViewModel

suspend fun MainActivityViewModel.collectSecondaryFlowCoroutine() {
    mutableSectionEvents.emit(Any())
}
