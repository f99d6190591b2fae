package app.audio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Hands the coroutine dispatchers to the classes that switch threads, so they are given rather
 * than named in place.
 */
open class DispatchersProvider {
    open val io: CoroutineDispatcher = Dispatchers.IO
}
