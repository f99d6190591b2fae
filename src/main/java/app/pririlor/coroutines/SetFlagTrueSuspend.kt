/*
 * Sets the view model's flag by emitting true on its flag emitter.
 */
package app.pririlor.coroutines

import com.branelor.pririlor.RoomsMenuViewModel

suspend fun RoomsMenuViewModel.SetFlagTrueSuspend() {
    flagEmitter.emit(true)
}
