/*
 * Clears the view model's flag by emitting false on its flag emitter.
 */
package app.pririlor.coroutines

import com.branelor.pririlor.RoomsMenuViewModel

suspend fun RoomsMenuViewModel.SetFlagFalseSuspend() {
    flagEmitter.emit(false)
}
