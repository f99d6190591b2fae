/*
 * Signals a refresh by emitting Unit on the view model's refresh emitter.
 */
package app.pririlor.coroutines

import com.branelor.pririlor.RoomsMenuViewModel

suspend fun RoomsMenuViewModel.EmitRefreshSuspend() {
    refreshEmitter.emit(Unit)
}
