package flows

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The read-only view of a [MutableSharedFlow] (what asSharedFlow() gives): collectors get its
 * events, only the holder of [flow] emits them.
 */
class EventFlow<T>(private val flow: MutableSharedFlow<T>) : SharedFlow<T> by flow
