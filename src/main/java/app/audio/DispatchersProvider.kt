package app.audio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Hands out the coroutine dispatchers, so work can be moved off the main thread.
 */
class DispatchersProvider {
    val io: CoroutineDispatcher = Dispatchers.IO
}
