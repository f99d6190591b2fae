package flowutils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher screens hand their loads to. */
object AppDispatchers {
    val background: CoroutineDispatcher = Dispatchers.IO
}
