/*
 * Emits a bare Any() on mutableRoomsEvents as a signal that carries no data.
 */
package app.main

import com.branelor.app.main.activity.MainActivityViewModel

suspend fun MainActivityViewModel.collectPrimaryFlowCoroutine() {
    mutableRoomsEvents.emit(Any())
}
